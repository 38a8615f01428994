package com.selsarix.sentence.com.selsarix.sentence.model.event

/**
 * Posted on EventBus when the widget look changes, so open screens redraw their widget preview.
 */
class WidgetUpdateEvent
