// Stand-in for the MagicIndicator library, which no registry serves: a line along the bottom under
// the current tab title, sliding towards the next title as the pager scrolls. Mode 0 makes the
// line as wide as the title; any other mode as wide as the title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private Integer[] colors = {0xFF000000};
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(List<View> titleViews, int position, float positionOffset) {
        titles = titleViews;
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float[] lineOf(View title) {
        float width = title.getWidth();
        // Mode 2, the library's fixed-width mode, also measures the text here.
        if (mode != 0 && title instanceof TextView) {
            TextView text = (TextView) title;
            width = Math.min(width, text.getPaint().measureText(text.getText().toString()));
        }
        float center = title.getLeft() + title.getWidth() / 2f;
        return new float[]{center - width / 2, center + width / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position >= titles.size()) {
            return;
        }
        float[] from = lineOf(titles.get(position));
        float[] to = position + 1 < titles.size() ? lineOf(titles.get(position + 1)) : from;
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        // Fixed at 3 dp; the library's setLineHeight has no counterpart here.
        float height = 3 * getResources().getDisplayMetrics().density;
        // The colour switches per position; the library blends neighbouring colours while
        // scrolling.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(left, getHeight() - height, right, getHeight(), paint);
    }
}
