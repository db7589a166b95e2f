/*
 * Drives the mod end to end: each test may write a JSON world file into a fresh temporary
 * directory, runs the game's main class in a child JVM with a list of typed commands, then checks
 * the printed output and the world file saved afterwards. world() builds the input file, play()
 * runs the process and returns everything it printed, and frames() cuts that output into one list
 * of grid item ids per rendered frame. Tests share no state; each gets its own directory and
 * process.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test plays the mod through the host stand-in's launcher, as a player does, and reads what it prints. Places
 * are the README's: grid cell (c, r) at (102 + 18c, 49 + 18r), hotbar slot c at (120 + 18c, 240), tab i at (48, 20 + 24i).
 */
class AstralStorageTest {
    // Grid items are drawn from (94, 41) to (274, 131); tab icons and the player's slots lie outside.
    private static final Pattern GRID_ITEM = Pattern.compile("item minecraft:(\\S+) at (9[4-9]|1\\d\\d|2[0-7]\\d),([4-9]\\d|1[0-3]\\d)\n");

    /**
     * JUnit injects a new directory for each test method and deletes it afterwards, so every
     * world.json starts from scratch.
     */
    @TempDir
    Path dir;

    // Runs the launcher in its own process on a world file (or none) with one command a line.
    private String play(Path world, String... commands) throws Exception {
        // Uses the running JVM's own java binary and the test classpath, so the child loads
        // exactly the classes under test.
        ProcessBuilder builder = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main");
        if (world != null) {
            // The world path is the only program argument; with null the launcher runs with no
            // arguments.
            builder.command().add(world.toString());
        }
        // Merging stderr into stdout keeps log lines and game output in one string in print order,
        // and leaves no second pipe unread that could fill and block the child.
        Process process = builder.redirectErrorStream(true).start();
        process.getOutputStream().write(String.join("\n", commands).getBytes());
        // Closing stdin marks the end of the commands; it must come before the read below, which
        // waits for the child to exit.
        process.getOutputStream().close();
        // Reading all output before waitFor keeps a full pipe buffer from stalling the child.
        String out = new String(process.getInputStream().readAllBytes());
        // A non-zero exit fails the test and shows the whole output as the message.
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    // A world file with the chest's entries, each as path:count or path:count:value of tag k.
    private Path world(String... entries) throws Exception {
        // "apple:7:v" splits into [apple, 7, v] and becomes
        // {'id':'minecraft:apple','count':7,'tag':{'k':'v'}}; "apple:5" has no third part and gets
        // no tag. The count is written unquoted, so "bow:-3" becomes the number -3.
        String items = Arrays.stream(entries).map(entry -> entry.split(":")).map(e -> "{'id':'minecraft:" + e[0] + "','count':" + e[1]
                + (e.length > 2 ? ",'tag':{'k':'" + e[2] + "'}" : "") + "}").collect(Collectors.joining(","));
        // With no entries the file is {'AstralItems':[]}.
        return Files.writeString(dir.resolve("world.json"), "{'AstralItems':[" + items + "]}");
    }

    // The grid items of each rendered frame, which starts where the total is drawn.
    private static String[] frames(String out) {
        // Element 0 is everything printed before the first total and is left unfiltered, so tests
        // read frames from index 1.
        String[] frames = out.split("/ 10,000,000\"");
        for (int i = 1; i < frames.length; i++) {
            // Frame 1 of "render" on a chest holding apples and a compass becomes "apple compass",
            // in drawing order.
            frames[i] = GRID_ITEM.matcher(frames[i]).results().map(m -> m.group(1)).collect(Collectors.joining(" "));
        }
        return frames;
    }

    @Test
    void loadingRegistersEverythingAndRunsBothEntrypoints() throws Exception {
        String out = play(null);
        assertTrue(out.contains("INFO astral_storage - Initializing Astral Storage"), out);
        assertTrue(out.contains("""
                registered block: astral_storage:astral_chest
                registered item: astral_storage:astral_chest
                registered block entity type: astral_storage:astral_chest_entity
                registered sound event: astral_storage:astral_chest_open
                registered screen handler type: astral_storage:astral_chest
                server receivers: [astral_storage:deposit_item, astral_storage:request_sync, astral_storage:extract_item]
                client receivers: [astral_storage:sync_items]
                Functional tab: Astral Chest
                """), out);
    }

    /**
     * The world holds 5 apples, so the total line reads "5 / 10,000,000".
     */
    @Test
    void openingPlaysTheSoundAndShowsTheContents() throws Exception {
        String out = play(world("apple:5"), "use", "render");
        assertTrue(out.contains("screen opened: Astral Chest\nsound: astral_storage:astral_chest_open"), out);
        assertTrue(out.contains("text \"5 / 10,000,000\"") && out.contains("text \"Astral Storage\""), out);
        assertEquals("apple", frames(out)[1]);
    }

    @Test
    void depositKeepsWhatDoesNotFitUnderTheTotalOnTheCursor() throws Exception {
        Path world = world("apple:9999990");
        // 9,999,990 stored leaves room for 10 under the 10,000,000 limit; of the 40 apples picked
        // up from hotbar slot 0, the right click and the left click on cell (0, 0) put in 10
        // together and 30 stay on the cursor.
        String out = play(world, "give minecraft:apple 40", "use", "click 120 240", "click 102 49 1", "click 102 49", "inv", "render");
        assertTrue(out.contains("cursor: 30 Apple") && out.contains("text \"10,000,000 / 10,000,000\""), out);
        assertEquals("{\"AstralItems\":[{\"id\":\"minecraft:apple\",\"count\":10000000}]}", Files.readString(world));
    }

    @Test
    void theSameTagMergesAndAnotherTagIsAnotherEntry() throws Exception {
        Path world = world();
        // Slot 0 holds 2 apples tagged k=v and slot 1 (x 138) holds 3 plain ones; the right and
        // left click add 1 and 1 to one tagged entry, and the plain apples make a second entry.
        play(world, "give minecraft:apple 2 k=v", "give minecraft:apple 3", "use", "click 120 240", "click 102 49 1",
                "click 102 49", "click 138 240", "click 102 49");
        String saved = Files.readString(world);
        assertTrue(saved.contains("apple\",\"count\":2,\"tag\":{\"k\":\"v\"}}") && saved.contains("apple\",\"count\":3}"), saved);
    }

    @Test
    void shiftClickMovesAPlayerStackInAsFarAsItFits() throws Exception {
        // The bow in slot 1 goes in first and takes one unit of the total, leaving room for 9 of
        // the 40 apples, so 31 stay in slot 0; shift-clicks never touch the cursor.
        String out = play(world("apple:9999990"), "give minecraft:apple 40", "give minecraft:bow 1", "use",
                "click 138 240 0 shift", "click 120 240 0 shift", "inv");
        assertTrue(out.contains("slot 0: 31 Apple\ncursor: empty"), out);
    }

    @Test
    void takeOutByLeftAndRightClickWithAnEmptyCursor() throws Exception {
        Path world = world("apple:69");
        // (282, 139) is cell (10, 5), which is empty with a single entry.
        String out = play(world, "use", "click 282 139", "inv", "click 102 49", "inv", "click 120 240", "click 102 49 1", "inv");
        // An empty cell does nothing; left takes a full stack, right half of the 5 left, rounded up.
        assertTrue(out.contains("cursor: empty\ncursor: 64 Apple\nslot 0: 64 Apple\ncursor: 3 Apple"), out);
        // 69 - 64 - 3 leaves 2 apples saved.
        assertTrue(Files.readString(world).contains("\"count\":2"));
    }

    @Test
    void shiftTakeOutRemovesOnlyWhatFitsIntoTheInventory() throws Exception {
        // 35 swords fill slots 0-34 one each and the 60 apples sit in slot 35, so only 4 of the
        // 100 fit; slot 35 reaches 64 and the total drops to 96.
        String out = play(world("apple:100"), "give minecraft:diamond_sword 35", "give minecraft:apple 60", "use",
                "click 102 49 0 shift", "inv", "render");
        assertTrue(out.contains("slot 35: 64 Apple") && out.contains("text \"96 / 10,000,000\""), out);
    }

    @Test
    void contentsSurviveARestartWithoutTheEntriesThatCannotLoad() throws Exception {
        // Saving keeps only the tagged apple; the unknown id, the zero count and the negative
        // count do not come back.
        Path world = world("apple:7:v", "nothing:5", "compass:0", "bow:-3");
        play(world, "save");
        assertEquals("{\"AstralItems\":[{\"id\":\"minecraft:apple\",\"count\":7,\"tag\":{\"k\":\"v\"}}]}", Files.readString(world));
        assertTrue(play(world, "use", "click 102 49", "inv").contains("cursor: 7 Apple {\"k\":\"v\"}"));
    }

    @Test
    void searchFiltersByNameThenTooltipAndTheEKeyDoesNotClose() throws Exception {
        // 259 is the GLFW backspace key, so four presses clear "comp". "eve" matches no item name
        // but matches the tooltip line "k: steve" of the tagged apple, and typing its "e" must not
        // close the screen.
        String out = play(world("apple:1", "compass:1", "apple:1:steve"), "use", "type comp", "render",
                "key 259", "key 259", "key 259", "key 259", "type eve", "render");
        assertEquals("compass", frames(out)[1]);
        assertEquals("apple", frames(out)[2]);
        assertTrue(out.contains("text \"eve\"") && !out.contains("screen closed"), out);
    }

    @Test
    void tabsFilterByCategoryAndClearTheSearch() throws Exception {
        // By the tab places, y 92 is tab 3, y 44 is tab 1 and y 236 is tab 9; each tab click plays
        // the button sound and empties the search field drawn at (116, 17).
        String out = play(world("diamond_sword:1", "diamond_pickaxe:1", "compass:1", "redstone:1", "apple:1", "potion:1"),
                "use", "type sword", "click 48 92", "render", "click 48 44", "render", "click 48 236", "render");
        assertTrue(out.contains("sound: minecraft:ui.button.click") && out.contains("text \"\" at 116,17"), out);
        // Swords are weapons and not tools; ingredients are what no other tab takes.
        assertEquals("diamond_pickaxe", frames(out)[1]);
        assertEquals("diamond_sword", frames(out)[2]);
        assertEquals("compass", frames(out)[3]);
    }

    @Test
    void entriesSortByNameWithCompactCountsAndTooltips() throws Exception {
        String out = play(world("potion:100", "bow:99", "compass:999", "diamond_chestplate:1000", "diamond_pickaxe:12345",
                "diamond_sword:999999", "enchanted_book:1000000", "grass_block:2450000"), "use", "render 111 49");
        assertEquals("bow compass diamond_chestplate diamond_pickaxe diamond_sword enchanted_book grass_block potion", frames(out)[1]);
        for (String count : new String[] {"99\" at 98,49", "999\" at 115,51", "1k", "12.3k", "999.9k", "1M", "2.4M", "100"}) {
            assertTrue(out.contains("text \"" + count), count);
        }
        // The left edge of the second cell is that cell's, for the tooltip as for a click.
        assertTrue(out.contains("tooltip \"Compass\""), out);
    }

    @Test
    void moreThanSixtySixEntriesScrollByWheelAndScrollbarWithinRange() throws Exception {
        // 70 distinct tags make 70 entries in 7 rows of 11, with 6 rows visible, so the view can
        // move down by one row only. Scrolled down it shows rows 1-6, 5 × 11 + 4 = 59 entries;
        // scrolling down by 3 stops there. The four shift-clicks leave 66 entries, which all fit
        // from the top.
        String out = play(world(IntStream.range(0, 70).mapToObj(i -> "apple:1:" + i).toArray(String[]::new)), "use", "render",
                "scroll 102 49 -3", "render", "scroll 102 49 1", "render", "drag 300 40 148", "render", "drag 300 147 40", "render",
                "scroll 102 49 -1", "click 102 49 0 shift", "click 102 49 0 shift", "click 102 49 0 shift", "click 102 49 0 shift", "render");
        // Taking out down to 66 entries while scrolled shows all of them from the top again.
        int[] shown = {66, 59, 66, 59, 66, 66};
        for (int i = 0; i < shown.length; i++) {
            // Each expected number is the count of space-separated ids in frame i + 1.
            assertEquals(shown[i], frames(out)[i + 1].split(" ").length, out);
        }
    }

    @Test
    void theScreenClosesWhenThePlayerWalksOutOfReach() throws Exception {
        // At the first position a frame still draws the total; the second move closes the screen,
        // so the last render finds none open.
        String out = play(null, "use", "move 0 64 8", "render", "move 0 64 9", "render");
        assertTrue(out.contains("/ 10,000,000\"") && out.endsWith("screen closed\nno screen is open\n"), out);
    }
}
