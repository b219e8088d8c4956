package strings;

import format.MessageFormatter;

/** The same outlined string building as MessageFormatter, under the name some files call. */
public final class StringBuilders extends MessageFormatter {

    private StringBuilders() {
    }
}
