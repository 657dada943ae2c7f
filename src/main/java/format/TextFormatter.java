package format;

import kotlin.jvm.functions.Function1;

/**
 * Formats one line of text for display. Kind 3 (the only kind a caller makes: the changelog
 * dialog) turns a Markdown line of release notes into plain text: heading marks dropped, list
 * marks as bullets, bold and code marks dropped.
 */
public final class TextFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public TextFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object line) {
        String text = String.valueOf(line);
        String trimmed = text.trim();
        if (trimmed.startsWith("#")) {
            text = trimmed.replaceFirst("^#+\\s*", "");
        } else if (trimmed.startsWith("- ") || trimmed.startsWith("* ")) {
            text = text.substring(0, text.indexOf(trimmed)) + "• " + trimmed.substring(2);
        }
        return text.replace("**", "").replace("`", "");
    }
}
