// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// an ordered list of key/value parameters.
package com.yanzhenjie.kalle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Params {

    private final List<Map.Entry<String, String>> entries;

    private Params(Builder builder) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(builder.entries));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The parameters in the order they were added; a key may repeat.
     */
    public List<Map.Entry<String, String>> entries() {
        return entries;
    }

    public static class Builder {

        private final List<Map.Entry<String, String>> entries = new ArrayList<>();

        private Builder() {
        }

        public Builder add(String key, String value) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
            return this;
        }

        public Params build() {
            return new Params(this);
        }
    }
}
