/*
 * Turns specially tagged signs into arena controls. onSignPlace marks a new sign by colouring its
 * tag line dark purple, and onPlayerInteract only acts on tags with that colour when a sign is
 * right-clicked. The tag on the second line picks the action, and the third line carries an
 * argument passed to join or class handlers. Joining and matching work from anywhere, while ready,
 * leave and class signs only work for players already in an arena.
 */
package bk.spinax8.arenas;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Signs listener class<br> Signs are for players who want to do the things using a sign
 *
 */
public class Signs implements Listener {
    Maps maps = new Maps();
    Classes classes = new Classes();

    /**
     * The event is called when the players click a block
     *
     * @param event PlayerInteractEvent
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Only right-clicks on a block pass, so the clicked block below is present.
        if (!(event.getAction().name().equals("RIGHT_CLICK_BLOCK"))) {
            return;
        }
        Block block = event.getClickedBlock();
        if (block.getType() != Material.WALL_SIGN && block.getType() != Material.SIGN && block.getType() != Material.SIGN_POST) {
            return;
        }
        // The cast relies on the three sign materials checked above.
        Sign sign = (Sign) block.getState();
        // Sign lines are zero-based, so index 1 is the second line (the tag) and index 2 the third
        // (the argument).
        String type = sign.getLine(1);
        String args = sign.getLine(2);
        Player player = event.getPlayer();
        // Holding the deny permission blocks sign use, but operators are exempt.
        if (player.hasPermission("arenas.signs.use.deny") && (!player.isOp())) {
            Message message = new Message();
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You don't have permission to use arena signs");
            return;
        }

        // The colour prefix must match exactly; a sign whose tag was typed without creation
        // permission stays uncoloured and falls through every branch.
        if (type.equals(ChatColor.DARK_PURPLE + "[JOIN]")) {
            Join join = new Join();
            join.joinLobby(player, args);
            return;
        } else if (type.equals(ChatColor.DARK_PURPLE + "[MATCH]")) {
            Join join = new Join();
            join.matchLobby(player);
            return;
        } else if (!maps.isInArena(player)) {
            return;
        }

        if (type.equals(ChatColor.DARK_PURPLE + "[READY]")) {
            Ready ready = new Ready();
            ready.onReady(event.getPlayer());
            return;
        } else if (type.equals(ChatColor.DARK_PURPLE + "[LEAVE]")) {
            Leave leave = new Leave();
            leave.leave(player);
            return;
        }


        if (type.equals(ChatColor.DARK_PURPLE + "[CLASS]")) {
            classes.change(args, player);
            return;
        } else if (type.equals(ChatColor.DARK_PURPLE + "{CLASS}")) {
            // Custom classes have their own deny permission on top of the sign check above, again
            // with operators exempt.
            if (player.hasPermission("arenas.class.choose.deny") && !player.isOp()) {
                Message message = new Message();
                message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You don't have permission to use custom classes");
                return;
            }
            classes.custom(player, args);
            return;
        }
    }

    /**
     * This event is called when the player tries to create a sign
     *
     * @param event SignChangeEvent
     */
    @EventHandler
    public void onSignPlace(SignChangeEvent event) {
        String tag = event.getLine(1);
        if (tag.equals("[JOIN]") || tag.equals("[LEAVE]") || tag.equals("[MATCH]") || tag.equals("[CLASS]") || tag.equals("{CLASS}") || tag.equals("[READY]")) {

            // Without this permission the tag stays plain text, so the sign is placed but never
            // reacts.
            if (event.getPlayer().hasPermission("arenas.signs.create.allow")) {
                event.setLine(1, ChatColor.DARK_PURPLE + tag);
                event.getBlock().getState().update();
            }
        }
    }
}
