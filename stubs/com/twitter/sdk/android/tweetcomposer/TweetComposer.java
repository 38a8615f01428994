// Stand-in for Twitter Kit's TweetComposer (not served here): builds the web intent that composes a tweet.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {
    public static class Builder {
        private String text = "";
        private Uri image;

        public Builder(Context context) {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public Intent createIntent() {
            // This stub always builds the web intent; the library first tries a send intent to the
            // installed app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text)));
            if (image != null) intent.putExtra(Intent.EXTRA_STREAM, image);
            return intent;
        }
    }
}
