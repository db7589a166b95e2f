// Stand-in for the host (Minecraft 1.20.1 with Fabric Loader): the launcher. It runs the mod's entrypoints, keeps a
// server and a client side in this one process, places the mod's chest and plays the commands read from standard
// input (see the README) as the player's keyboard and mouse.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final class_2338 CHEST = new class_2338(0, 64, 0);

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        // The game's items come first, as its bootstrap does, so that ids in the world file resolve.
        Class.forName(class_1802.class.getName());
        JsonObject mod = JsonParser.parseReader(reader("fabric.mod.json")).getAsJsonObject();
        String modId = mod.get("id").getAsString();
        // Only English is loaded, and only from the game's and the mod's namespaces; the game
        // loads the chosen language from every resource pack.
        for (String namespace : new String[] {"minecraft", modId}) {
            JsonParser.parseReader(reader("assets/" + namespace + "/lang/en_us.json")).getAsJsonObject().entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Each entry must be a plain class name; Fabric Loader also accepts objects with
                // an adapter and a value, and method or field references, which fail here.
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
        String[] kinds = {"block", "item", "block entity type", "sound event", "screen handler type"};
        class_2378<?>[] registries = {class_7923.field_41175, class_7923.field_41178, class_7923.field_41181, class_7923.field_41172, class_7923.field_41187};
        for (int i = 0; i < kinds.length; i++) {
            for (class_2960 id : registries[i].entries.keySet()) {
                if (id.namespace().equals(modId)) {
                    System.out.println("registered " + kinds[i] + ": " + id);
                }
            }
        }
        System.out.println("server receivers: " + ServerPlayNetworking.RECEIVERS.keySet());
        System.out.println("client receivers: " + ClientPlayNetworking.RECEIVERS.keySet());
        FabricItemGroupEntries functional = new FabricItemGroupEntries();
        // The tab's listeners run once, at start-up, into a fresh entry list; the game runs them
        // each time it builds the tab's contents.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).listeners.forEach(listener -> listener.modifyEntries(functional));
        functional.stacks.forEach(stack -> System.out.println("Functional tab: " + stack.method_7964().getString()));

        // The server's world with the chest, and the player beside it; the client has its own player.
        class_1937 world = new class_1937(false);
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.player = new class_3222(world);
        player.x = 0.5;
        player.y = 64;
        player.z = 2.5;
        class_310 client = class_310.method_1551();
        client.server = server;
        client.field_1724 = new class_1657(new class_1937(true));
        class_2248 block = class_7923.field_41175.entries.entrySet().stream()
                .filter(entry -> entry.getKey().namespace().equals(modId)).findFirst().orElseThrow().getValue();
        world.setBlockState(CHEST, block.getDefaultState());
        Path file = args.length > 0 ? Path.of(args[0]) : null;
        if (file != null && Files.exists(file)) {
            world.method_8321(CHEST).method_11014((class_2487) toNbt(JsonParser.parseString(Files.readString(file))));
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ");
            class_437 screen = client.field_1755;
            double[] at = new double[3];
            for (int i = 1; i < Math.min(words.length, 4); i++) {
                at[i - 1] = words[i].matches("-?[0-9.]+") ? Double.parseDouble(words[i]) : 0;
            }
            if (screen == null && words[0].matches("click|drag|scroll|type|key|render")) {
                System.out.println("no screen is open");
                continue;
            }
            switch (words[0]) {
                case "give" -> {
                    class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(words[1])), words.length > 2 ? (int) at[1] : 1);
                    if (stack.method_7909() == null) {
                        System.out.println("unknown item " + words[1]);
                        continue;
                    }
                    if (words.length > 3) {
                        String[] tag = words[3].split("=", 2);
                        stack.method_7980(new class_2487());
                        stack.method_7969().method_10582(tag[0], tag[1]);
                    }
                    player.method_31548().method_7394(stack);
                }
                // The block is used with no reach check; the game's server ignores a use that is
                // too far from the player.
                case "use" -> block.method_9534(world.getBlockState(CHEST), world, CHEST, player, class_1268.field_5808, new class_3965());
                case "click" -> {
                    class_437.shiftDown = line.endsWith(" shift");
                    int button = words.length > 3 && !words[3].equals("shift") ? Integer.parseInt(words[3]) : 0;
                    screen.method_25402(at[0], at[1], button);
                    screen.method_25406(at[0], at[1], button);
                    class_437.shiftDown = false;
                }
                case "drag" -> {
                    screen.method_25402(at[0], at[1], 0);
                    // A drag is one move event over the whole vertical distance, with no
                    // horizontal part; the game sends many small move events as the mouse moves.
                    screen.method_25403(at[0], at[2], 0, 0, at[2] - at[1]);
                    screen.method_25406(at[0], at[2], 0);
                }
                case "scroll" -> screen.method_25401(at[0], at[1], at[2]);
                // A key press, then the character, as a keyboard sends them; letters press their upper-case key.
                case "type" -> {
                    for (char chr : line.trim().substring(4).trim().toCharArray()) {
                        screen.method_25404(Character.toUpperCase(chr), 0, 0);
                        if (client.field_1755 == screen) {
                            screen.charTyped(chr);
                        }
                    }
                }
                case "key" -> screen.method_25404((int) at[0], 0, 0);
                case "render" -> {
                    BufferedImage image = new BufferedImage(screen.field_22789, screen.field_22790, BufferedImage.TYPE_INT_RGB);
                    screen.method_25394(new class_332(image), (int) at[0], (int) at[1], 0);
                    if (words[words.length - 1].endsWith(".png")) {
                        ImageIO.write(image, "png", Path.of(words[words.length - 1]).toFile());
                    }
                }
                case "inv" -> {
                    class_1661 inventory = client.field_1724.method_31548();
                    for (int i = 0; i < inventory.main.length; i++) {
                        if (!inventory.main[i].method_7960()) {
                            System.out.println("slot " + i + ": " + describe(inventory.main[i]));
                        }
                    }
                    if (client.field_1724.field_7512 != null) {
                        System.out.println("cursor: " + describe(client.field_1724.field_7512.method_34255()));
                    }
                }
                case "move" -> {
                    player.x = at[0];
                    player.y = at[1];
                    player.z = at[2];
                }
                case "save" -> save(world, file);
                default -> System.out.println("unknown command: " + line);
            }
            // The screen closes when the player may no longer use it, as the game checks each tick.
            if (player.field_7512 != null && !player.field_7512.method_7597(player)) {
                client.closeScreen();
            }
            // The server's inventory and cursor are copied to the client, as the game's sync does.
            for (int i = 0; i < 36; i++) {
                // Only the 36 main slots are copied; the game's sync also covers the armour and
                // offhand slots.
                client.field_1724.method_31548().main[i] = player.method_31548().main[i].method_7972();
            }
            if (player.field_7512 != null) {
                client.field_1724.field_7512.method_34254(player.field_7512.method_34255().method_7972());
            }
        }
        save(world, file);
    }

    private static Reader reader(String resource) {
        return new InputStreamReader(Main.class.getResourceAsStream("/" + resource));
    }

    private static String describe(class_1799 stack) {
        return stack.method_7960() ? "empty" : stack.method_7947() + " " + stack.method_7964().getString()
                + (stack.method_7985() ? " " + toJson(stack.method_7969()) : "");
    }

    // The world file is the chest's NBT as JSON.
    private static void save(class_1937 world, Path file) throws Exception {
        if (file != null) {
            class_2487 nbt = new class_2487();
            world.method_8321(CHEST).method_11007(nbt);
            Files.writeString(file, toJson(nbt).toString());
            System.out.println("saved " + file);
        }
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof class_2487 compound) {
            JsonObject json = new JsonObject();
            compound.entries.forEach((key, element) -> json.add(key, toJson(element)));
            return json;
        }
        if (value instanceof class_2499 list) {
            JsonArray json = new JsonArray();
            list.forEach(element -> json.add(toJson(element)));
            return json;
        }
        return value instanceof Integer number ? new JsonPrimitive(number) : new JsonPrimitive(String.valueOf(value));
    }

    private static Object toNbt(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            json.getAsJsonObject().entrySet().forEach(entry -> compound.method_10566(entry.getKey(), toNbt(entry.getValue())));
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            json.getAsJsonArray().forEach(element -> list.add((class_2487) toNbt(element)));
            return list;
        }
        // JSON numbers are read as ints and all other leaves as strings, so the game's other NBT
        // kinds, such as bytes, longs and floats, are not kept.
        return json.getAsJsonPrimitive().isNumber() ? json.getAsInt() : json.getAsString();
    }
}
