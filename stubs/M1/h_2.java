// Stand-in for ExoPlayer's WebvttCueParser (shrunk name): WebVTT cue settings and cue text.
package M1;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** Parses space-separated name:value settings (line, position, size, align) onto builder. */
    public static void e(String settings, g_2 builder) {
        // Only these four settings are known here. ExoPlayer's parser also reads vertical and
        // anchors after a comma, as in line:10%,start; here such a value fails to parse and is
        // skipped with a warning.
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            String name = colon < 0 ? setting : setting.substring(0, colon);
            String value = colon < 0 ? "" : setting.substring(colon + 1);
            try {
                switch (name) {
                    case "line":
                        builder.line = value.endsWith("%") ? percent(value) : Float.parseFloat(value);
                        break;
                    case "position":
                        builder.position = percent(value);
                        break;
                    case "size":
                        builder.size = percent(value);
                        break;
                    case "align":
                        // The value is kept as the raw string. ExoPlayer maps start, center, end,
                        // left and right to alignment constants.
                        builder.alignment = value;
                        break;
                    default:
                        throw new NumberFormatException("unknown setting");
                }
            } catch (NumberFormatException e) {
                Log.w("WebvttCueParser", "Skipping bad cue setting: " + setting);
            }
        }
    }

    private static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("not a percentage: " + value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    /** Cue text from WebVTT markup: tags removed, b, i and u as spans, entities decoded. */
    public static CharSequence f(String id, String markup, List<Object> styles) {
        // The id and styles arguments are ignored here, unlike ExoPlayer, which applies matching
        // WebVTT style blocks to the cue text.
        SpannableStringBuilder text = new SpannableStringBuilder();
        List<String> openTags = new ArrayList<>();
        List<Integer> openStarts = new ArrayList<>();
        int i = 0;
        while (i < markup.length()) {
            char ch = markup.charAt(i);
            int end;
            if (ch == '<' && (end = markup.indexOf('>', i)) > 0) {
                String tag = markup.substring(i + 1, end).trim();
                if (tag.startsWith("/")) {
                    int open = openTags.lastIndexOf(tag.substring(1).trim());
                    while (open >= 0 && openTags.size() > open) {
                        int last = openTags.size() - 1;
                        applySpan(text, openTags.remove(last), openStarts.remove(last));
                    }
                } else {
                    openTags.add(tag.split("[ .]", 2)[0]);
                    openStarts.add(text.length());
                }
                i = end + 1;
            } else if (ch == '&' && (end = markup.indexOf(';', i)) > 0 && entity(markup.substring(i + 1, end)) != null) {
                text.append(entity(markup.substring(i + 1, end)));
                i = end + 1;
            } else {
                text.append(ch);
                i++;
            }
        }
        for (int last = openTags.size() - 1; last >= 0; last--) {
            applySpan(text, openTags.get(last), openStarts.get(last));
        }
        return text;
    }

    private static String entity(String name) {
        switch (name) {
            case "amp": return "&";
            case "lt": return "<";
            case "gt": return ">";
            case "nbsp": return "\u00A0";
            default: return null;
        }
    }

    private static void applySpan(SpannableStringBuilder text, String tag, int start) {
        Object span;
        switch (tag) {
            case "b": span = new StyleSpan(Typeface.BOLD); break;
            case "i": span = new StyleSpan(Typeface.ITALIC); break;
            case "u": span = new UnderlineSpan(); break;
            default: return;
        }
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
