// Stand-in for the host (Minecraft 1.20.1): HandledScreen. It draws the background, the widgets, the slots'
// stacks, the foreground and the held stack; a click on a slot runs on the client's handler, then on the
// server's, as the click packet does; shift makes it a quick move; the inventory key closes the screen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267 = 8;
    protected int field_25269 = 8;
    protected int field_25270 = 72;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2388(class_332 context, int mouseX, int mouseY);

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0);
        for (class_1735 slot : field_2797.field_7761) {
            context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
            context.method_51431(field_22793, slot.method_7677(), slot.field_7873, slot.field_7872);
        }
        method_2388(context, mouseX, mouseY);
        class_1799 cursor = field_2797.method_34255();
        context.method_51427(cursor, mouseX - field_2776 - 8, mouseY - field_2800 - 8);
        context.method_51431(field_22793, cursor, mouseX - field_2776 - 8, mouseY - field_2800 - 8);
        context.method_51448().method_22909();
    }

    // The tooltip of the slot under the mouse, when nothing is held.
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        int index = slotAt(mouseX, mouseY);
        if (index >= 0 && field_2797.method_34255().method_7960() && field_2797.field_7761.get(index).method_7681()) {
            context.method_51446(field_22793, field_2797.field_7761.get(index).method_7677(), mouseX, mouseY);
        }
    }

    // A slot covers 18 by 18 pixels around its 16 by 16 item.
    private int slotAt(double mouseX, double mouseY) {
        for (int i = 0; i < field_2797.field_7761.size(); i++) {
            class_1735 slot = field_2797.field_7761.get(i);
            double x = mouseX - field_2776 - slot.field_7873, y = mouseY - field_2800 - slot.field_7872;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int index = slotAt(mouseX, mouseY);
        // A click outside every slot does nothing here. Minecraft throws the held stack when the
        // click falls outside the screen's frame.
        if (index < 0) {
            return false;
        }
        field_2797.onSlotClick(index, button, method_25442(), field_22787.field_1724);
        class_3222 player = field_22787.server.player;
        player.field_7512.onSlotClick(index, button, method_25442(), player);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        // Number keys and the drop key do nothing here, unlike Minecraft.
        return false;
    }
}
