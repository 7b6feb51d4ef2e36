package quirks;

import camera.bridge.VariantHolder;

import java.util.ArrayList;

/**
 * The quirks of this device, kept as a VariantHolder list (kind 20).
 */
public final class QuirkRegistry {
    public static QuirkRegistry quirks = new QuirkRegistry(new VariantHolder(new ArrayList()));

    public final VariantHolder list;

    public QuirkRegistry(VariantHolder list) {
        this.list = list;
    }

    public quirk.AsyncResult get(Class type) {
        return list.findInstance(type);
    }
}
