// Stand-in for Forge.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    final String name;
    T value;

    RegistryObject(String name) {
        this.name = name;
    }

    /**
     * Gives null before registration, where Forge's get throws.
     */
    public T get() {
        return value;
    }
}
