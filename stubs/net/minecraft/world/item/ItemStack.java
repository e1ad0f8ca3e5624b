// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * Items are bare names here, without Minecraft's Item object and tag.
 */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("air", 0);
    private final String item;
    private int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public String m_41720_() {
        return item;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public boolean m_41619_() {
        return count <= 0;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    public String toString() {
        return count + " " + item;
    }
}
