package gg.valnotra.qiointegrations.stub;

/** Placeholder without an implementation. */
public final class QioIntegrationsStub {
    /**
     * Not instantiable; only the static marker is used.
     */
    private QioIntegrationsStub() {
    }

    /** Does nothing; marks a loader and Minecraft version as having no implementation. */
    public static void markUnimplemented(String loader, String minecraftVersion) {
    }
}
