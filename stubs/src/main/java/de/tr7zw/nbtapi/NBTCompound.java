// Stand-in for the NBT API: a compound of NBT tags, read and written by key.
package de.tr7zw.nbtapi;

import java.util.HashMap;
import java.util.Map;

public class NBTCompound {
    private final Map<String, Object> tags;

    NBTCompound(Map<String, Object> tags) {
        this.tags = tags;
    }

    Map<String, Object> tags() {
        return tags;
    }

    public boolean hasKey(String key) {
        return tags().containsKey(key);
    }

    public String getString(String key) {
        Object value = tags().get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        tags().put(key, value);
    }

    public Integer getInteger(String key) {
        Object value = tags().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setInteger(String key, Integer value) {
        tags().put(key, value);
    }

    /** The compound under the key, or null where there is none. */
    @SuppressWarnings("unchecked")
    public NBTCompound getCompound(String name) {
        Object value = tags().get(name);
        return value instanceof Map ? new NBTCompound((Map<String, Object>) value) : null;
    }

    public NBTCompound getOrCreateCompound(String name) {
        tags().computeIfAbsent(name, key -> new HashMap<String, Object>());
        return getCompound(name);
    }
}
