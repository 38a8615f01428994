package com.selsarix.sentence.ui;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsBothStatusLanguages() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("vi,en", Hawk.get("status_language_select", ""));
    }

    @Test
    public void aChosenStatusLanguageIsKept() {
        Hawk.put("status_language_select", "en, ");

        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("en, ", Hawk.get("status_language_select", ""));
    }
}
