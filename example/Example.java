/*
 * Runs the integration once against the stubs: the Forge entry point registers the provider, a
 * frequency of capacity 1000 gets 64 iron, and the first provider accepting the north side of a
 * north-facing public dashboard wraps it with a filter refusing dirt. The first update only
 * records a baseline, so the second posts just the change.
 */
import com.refinedmods.refinedstorage.api.storage.StorageType;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.Network;

import gg.valnotra.qiointegrations.forge.QIOIntegrationsForge;

import java.util.Map;

import mekanism.api.security.SecurityMode;
import mekanism.common.content.qio.QIOFrequency;
import mekanism.common.tile.qio.TileEntityQIODashboard;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Example {
    public static void main(String[] args) {
        new QIOIntegrationsForge();
        Level level = new Level();
        QIOFrequency frequency = new QIOFrequency(1000);
        ItemStack iron = new ItemStack("iron", 1);
        frequency.massInsert(iron, 64, mekanism.api.Action.EXECUTE);
        var dashboard = new TileEntityQIODashboard(level, new BlockState(Map.of(BlockStateProperties.f_61372_,
                Direction.NORTH)), frequency, null, SecurityMode.PUBLIC);
        var storage = API.instance().<ItemStack>getExternalStorageProviders(StorageType.ITEM).stream()
                .filter(provider -> provider.canProvide(dashboard, Direction.NORTH)).findFirst().orElseThrow()
                .provide(stack -> !stack.m_41720_().equals("dirt"), dashboard, Direction.NORTH);
        Network network = new Network();
        storage.update(network);
        System.out.println("stored: " + storage.getStacks());
        // Gold passes the filter and fits, since 1000 - 64 leaves 936 free, so nothing is left out
        // and the shared empty stack prints.
        System.out.println("gold left out: " + storage.insert(new ItemStack("gold", 1), 10, Action.PERFORM));
        System.out.println("extracted: " + storage.extract(iron, 16, 0, Action.PERFORM));
        // A player takes 3 iron; a tick passes.
        frequency.massExtract(iron, 3, mekanism.api.Action.EXECUTE);
        level.gameTime++;
        storage.update(network);
        // Iron fell from 64 to 45 (16 extracted, then 3 taken) and gold rose from 0 to 10, so the
        // map should read gold=10, iron=-19.
        System.out.println("network: " + network.items);
    }
}
