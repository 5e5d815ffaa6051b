/*
 * Clickable span for one link inside ExpandableTextView text. Type 0 is a self-defined link, 1 is
 * a mention, and any other value is a plain URL. A click is reported to listener v with the
 * matching ClickTargetType, plus either the link's self text and target or its url. With no
 * listener, only the URL type acts, by opening the url itself. Each type draws in its own colour,
 * M, K or L.
 */
package expandabletext;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import agreement.AgreementDialogCallback;
import lanledex.ClickTargetType;
import link.LinkInfo;

public final class LinkClickSpan extends ClickableSpan {
    public final int type;
    public final ExpandableTextView textView;
    public final LinkInfo linkInfo;

    public LinkClickSpan(ExpandableTextView expandableTextView, LinkInfo linkInfo, int i) {
        this.type = i;
        this.textView = expandableTextView;
        this.linkInfo = linkInfo;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OnLinkClickListener listener = this.textView.v;
                if (listener != null) {
                    ((AgreementDialogCallback) listener).onLinkClick(ClickTargetType.SELF, this.linkInfo.selfText, this.linkInfo.selfTarget);
                    return;
                }
                // For self and mention links without a listener, a click does nothing.
                return;
            case 1:
                OnLinkClickListener listener2 = this.textView.v;
                if (listener2 != null) {
                    ((AgreementDialogCallback) listener2).onLinkClick(ClickTargetType.MENTION_TYPE, this.linkInfo.url, null);
                    return;
                }
                return;
            default:
                OnLinkClickListener listener3 = this.textView.v;
                if (listener3 != null) {
                    ((AgreementDialogCallback) listener3).onLinkClick(ClickTargetType.LINK_TYPE, this.linkInfo.url, null);
                    return;
                }
                // Without a listener the link is opened in another app
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(268435456);
                intent.setData(Uri.parse(this.linkInfo.url));
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException, which nothing here catches.
                this.textView.p.startActivity(intent);
                return;
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                // super.updateDrawState is not called, so only the colour and no-underline
                // settings made here apply.
                textPaint.setColor(this.textView.M);
                textPaint.setUnderlineText(false);
                return;
            case 1:
                textPaint.setColor(this.textView.K);
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setColor(this.textView.L);
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
