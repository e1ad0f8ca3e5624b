/*
 * Maps each text constant to a mod-scoped translation key used to build chat components.
 */
package gg.valnotra.qiointegrations;

import net.minecraft.network.chat.Component;

/** Translation keys of this mod. */
public enum QIOText {
    QIO_FREQUENCY("qio_frequency");

    public final String key;

    QIOText(String key) {
        // For QIO_FREQUENCY this yields text.qiointegrations.qio_frequency.
        this.key = "text.%s.%s".formatted(QIOIntegrationsMod.ID, key);
    }

    public Component formatted(Object... params) {
        return Component.m_237110_(this.key, params);
    }
}
