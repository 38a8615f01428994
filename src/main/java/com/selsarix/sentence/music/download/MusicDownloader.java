/*
 * Downloads the music track "music/Baroque.mp3" from Firebase Storage into the local music file
 * given by AppUtils. It first creates that file's parent directories and an empty file, then
 * returns the running download task for the caller to watch.
 */
package com.selsarix.sentence.music.download;

import android.content.Context;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.selsarix.sentence.util.AppUtils;

import java.io.File;
import java.io.IOException;

public final class MusicDownloader {
    private final Context appContext;
    private final String filesDirPath;

    public MusicDownloader(Context context) {
        this.appContext = context;
        // Taken once, when the object is built.
        filesDirPath = context.getFilesDir().getAbsolutePath();
    }

    public final FileDownloadTask downloadMusic() {
        try {
            StorageReference storageReference = FirebaseStorage.getInstance().getReference();
            File localFile = AppUtils.Helper.getMusicFile(appContext);
            // mkdirs creates every missing parent directory; its result is not checked.
            if (!localFile.getParentFile().exists()) {
                localFile.getParentFile().mkdirs();
            }
            if (!localFile.exists()) {
                // From here until the download ends, an empty file sits at the music path.
                localFile.createNewFile();
            }
            return storageReference.child("music").child("Baroque.mp3")
                    .getFile(localFile);
        } catch (IOException e) {
            // The IOException from file creation leaves this method unchecked, so callers need no
            // try block.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original checked exception is thrown as
        // it is.
        throw (T) thrown;
    }
}
