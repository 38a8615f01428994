/*
 * Gson type token for ArrayList<String>, keeping the element type erasure drops.
 */
package com.selsarix.sentence.com.selsarix.sentence.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
    StringListTypeToken() {
    }
}
