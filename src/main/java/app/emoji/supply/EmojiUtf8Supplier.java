package app.emoji.supply;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class EmojiUtf8Supplier implements Supplier {
    public static final EmojiUtf8Supplier INSTANCE = new EmojiUtf8Supplier();

    @Override
    public final Object get() {
        // Each get delegates anew; nothing is cached in this supplier.
        return Utf8Old._lambda$static$0();
    }
}
