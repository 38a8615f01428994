// Stand-in for ElasticDownloadView (the download view of the "ElasticDownload" library, here under the
// package is.vallelor.library; not served): a View that draws the progress it is given as a bar with the
// percentage above it.
package is.vallelor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ElasticDownloadView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ElasticDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.argb(0x60, 0xFF, 0xFF, 0xFF));
        bar.setColor(Color.WHITE);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /** The percentage, 0 to 100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() / 6f, top = getHeight() / 2f, w = getWidth();
        canvas.drawRoundRect(0f, top, w, top + h, h / 2f, h / 2f, track);
        canvas.drawRoundRect(0f, top, w * progress / 100f, top + h, h / 2f, h / 2f, bar);
        text.setTextSize(getHeight() / 4f);
        canvas.drawText(Math.round(progress) + "%", w / 2f, top - h, text);
    }
}
