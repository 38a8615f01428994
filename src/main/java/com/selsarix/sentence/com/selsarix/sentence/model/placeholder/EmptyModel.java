/*
 * Empty final class with no members, state or behavior.
 */
package com.selsarix.sentence.com.selsarix.sentence.model.placeholder;

public final class EmptyModel {
}
