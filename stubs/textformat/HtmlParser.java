// Stand-in for the support library's HTML helper: the platform's Html.fromHtml.
package textformat;

import android.text.Html;
import android.text.Spanned;

public final class HtmlParser {
    private HtmlParser() {
    }

    public static Spanned parse(String html, int flags) {
        return Html.fromHtml(html, flags);
    }
}
