// Stand-in for the ExpandableTextView library, which no registry serves: a TextView that shows its
// content cut to a few lines (the layout's maxLines, else 3) with a "展开" link that expands it and
// a "收起" link that cuts it again, telling the expand-or-contract listener each time. Markdown-style
// links "[text](target)" in the content show as their text and tell the link listener
// (ClickTargetType.SELF, text, target) when tapped.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanledex.ClickTargetType;
import lanledex.ExpandStatus;

public class ExpandableTextView extends TextView {
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)]+)\\)");
    private final int collapsedLines;
    private String content = "";
    private boolean expanded;
    private OnExpandOrContractClickListener expandOrContractClickListener;
    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        collapsedLines = maxLines > 0 && maxLines != Integer.MAX_VALUE ? maxLines : 3;
        setMaxLines(Integer.MAX_VALUE);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher m = LINK.matcher(content);
        int last = 0;
        while (m.find()) {
            text.append(content, last, m.start());
            String label = m.group(1);
            String target = m.group(2);
            text.append(label, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClick(ClickTargetType.SELF, label, target);
                    }
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        text.append(content, last, content.length());
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width > 0) {
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
            if (layout.getLineCount() > collapsedLines) {
                if (expanded) {
                    text.append(" ");
                    appendToggle(text, "收起", false);
                } else {
                    String more = "…展开";
                    int end = Math.max(0, layout.getLineEnd(collapsedLines - 1) - more.length() - 1);
                    text = new SpannableStringBuilder(text.subSequence(0, end)).append("…");
                    appendToggle(text, "展开", true);
                }
            }
        }
        setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String label, boolean expand) {
        text.append(label, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = expand;
                render();
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onStatusChanged(expand ? ExpandStatus.STATUS_EXPAND : ExpandStatus.STATUS_CONTRACT);
                }
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnExpandOrContractClickListener {
        void onStatusChanged(ExpandStatus status);
    }

    public interface OnLinkClickListener {
        void onLinkClick(ClickTargetType type, String content, String selfContent);
    }
}
