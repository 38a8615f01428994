package com.selsarix.sentence.com.selsarix.sentence.model.event

/**
 * Posted on EventBus when the music starts or stops, so open screens refresh their music buttons.
 */
class MusicChangeEvent
