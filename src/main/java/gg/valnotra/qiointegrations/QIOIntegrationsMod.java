package gg.valnotra.qiointegrations;

/** Holds the mod id. */
public final class QIOIntegrationsMod {
    /**
     * Namespace that QIOText puts into every translation key.
     */
    public static final String ID = "qiointegrations";

    private QIOIntegrationsMod() {
    }
}
