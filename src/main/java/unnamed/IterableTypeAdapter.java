package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Applies the element adapter to every item of an iterable value; a null value is skipped.
 */
public class IterableTypeAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;

    public IterableTypeAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public void write(JsonWriter out, @Nullable Object value) throws IOException {
        // A non-Iterable value throws ClassCastException. Elements, including nulls, are written
        // one after another.
        Iterable<?> iterable = (Iterable<?>) value;
        if (iterable == null) {
            return;
        }

        for (Object o : iterable) {
            elementAdapter.write(out, o);
        }
    }
}
