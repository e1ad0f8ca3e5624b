// Stand-in for Mekanism.
package mekanism.api.inventory.qio;

public interface IQIOComponent {
    IQIOFrequency getQIOFrequency();
}
