/*
 * Bukkit plugin that toggles a server-wide lockdown. While the lockdown is on, it blocks most
 * actions of players who hold neither lockdown.bypass nor operator status. The /lockdown command
 * flips one shared flag, stored as the presence of a single string in lockdownList, and broadcasts
 * the configured on or off message. /lockdown reload rereads config.yml and rebuilds the
 * color-translated messages. Every event handler checks the same flag and exemption, then cancels
 * or rewrites its event, and most of them also send the player the lockdown notice. onEnable
 * registers the handlers, so blocking depends on it having run.
 */
package me.cyvolin.Lockdown;

import java.util.Vector;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One class serves as both the plugin entry point and the only listener, so the command code and
 * the handlers share the fields below.
 */
public class Main extends JavaPlugin implements Listener{
    /**
     * Copies the bundled config.yml into the plugin's data folder only when no file exists there
     * yet, so edits made on disk survive restarts.
     */
    public void loadConfiguration(){
        saveDefaultConfig();
    }
    
    // Holds the "lockdown" marker while the lockdown is active
private Vector<String> lockdownList =new Vector<String>();
public void onEnable(){
	PluginDescriptionFile ymlFile = this.getDescription();
	this.getLogger().info(ymlFile.getName() + " Version " + ymlFile.getVersion() + " is enabled!");
	this.getLogger().info("Plugin made by ExampleDev!");
		this.getServer().getPluginManager().registerEvents(this, this);
		loadConfiguration();
}
public void onDisable(){
	PluginDescriptionFile ymlFile = this.getDescription();
	this.getLogger().info(ymlFile.getName() + ymlFile.getVersion() + " is now disabled!");
}
String prefixInput  =  "&6[&cJKC-Lockdown&6]&r: ";
/**
 * Turns the & color codes into the section-sign codes that chat uses; the result prefixes every
 * broadcast and lockdown notice.
 */
String prefix   =  ChatColor.translateAlternateColorCodes('&', prefixInput);
/**
 * These message strings are read when the plugin object is constructed and again by reloadConfig.
 */
String messageOnInput    =  getConfig().getString("settings.messageOn");
String messageOn   =  ChatColor.translateAlternateColorCodes('&',messageOnInput);
String messageOffInput     =   getConfig().getString("settings.messageOff");
String messageOff    =  ChatColor.translateAlternateColorCodes('&', messageOffInput);
String messageInLockdownInput  =   getConfig().getString("settings.inLockdown");
String messageInLockdown   =  ChatColor.translateAlternateColorCodes('&', messageInLockdownInput);
/**
 * Rereads config.yml through the parent, then rebuilds the three message fields, because they hold
 * already-converted text and would otherwise keep the old wording; prefix is fixed and is not
 * rebuilt.
 */
public void reloadConfig(){
	super.reloadConfig();
	messageOn = ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.messageOn"));
	messageOff = ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.messageOff"));
	messageInLockdown = ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.inLockdown"));
}
	/**
	 * No argument toggles the flag, reload rereads the configuration, and any other first argument
	 * prints the help lines. Every path returns true, so Bukkit never shows the command's usage
	 * text.
	 */
	@EventHandler
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	//Command /lockdown and /lockdown reload
	if (sender instanceof Player) {
	  Player p  =  (Player)sender;
	  // Without braces, this if governs the whole if/else chain below, so for any other label the
	  // player branch does nothing but still returns true.
	  if (label.equalsIgnoreCase("lockdown"))
	  if (args.length  ==  0) {
	if (p.hasPermission("lockdown.toggle") || p.isOp() ) {
	  // The marker is added only when absent and removed only when present, so the list holds at
	  // most one element. Example: with an empty list, /lockdown adds the marker and broadcasts
	  // messageOn; the next /lockdown removes it and broadcasts messageOff.
	  if (this.lockdownList.contains("lockdown")) {
		lockdownList.remove("lockdown");
		getServer().broadcastMessage(prefix+messageOff);
	  } else {
	    lockdownList.add("lockdown");
	    getServer().broadcastMessage(prefix+messageOn);
	  } 
	}else p.sendMessage(ChatColor.GOLD+prefix +  ChatColor.RED +"Access DENIED!");
	
	  }else if (args[0].equalsIgnoreCase("reload")) {
		// Reload has its own permission, separate from lockdown.toggle; op status grants both.
		if (p.hasPermission("lockdown.reload") || p.isOp() ) {  
		reloadConfig();
	    p.sendMessage(ChatColor.GOLD+prefix +  ChatColor.RED +"Configuration file reloaded!");
	    }
		else p.sendMessage(ChatColor.GOLD+prefix +  ChatColor.RED +"Access DENIED!");
	  
	  }else {
	    p.sendMessage(ChatColor.GREEN + "--------------------"+ChatColor.AQUA+"JKC-Lockdown"+ChatColor.GREEN+"---------------------");
	    p.sendMessage(ChatColor.RED+"Plugin made by: ExampleDev!"+ChatColor.WHITE+" - "+ChatColor.LIGHT_PURPLE+ChatColor.BOLD+"WWW.EXAMPLEDEV.EXAMPLE");
	    p.sendMessage(ChatColor.AQUA + "Use /lockdown");
	    p.sendMessage(ChatColor.GOLD + "/lockdown");
	    p.sendMessage(ChatColor.GOLD + "/lockdown reload");
	    p.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
	  }  
	  
	  // Returning here keeps a player from falling through into the non-player branch below.
	  return true;  }
	
	/*
	 * Console use
	 * 
	 */

	if (label.equalsIgnoreCase("lockdown")) { //console version
	  // Any sender that is not a Player, such as the console, reaches this branch and can toggle
	  // or reload without a permission check.
	  if (args.length  ==  0) {
	  if (this.lockdownList.contains("lockdown")) {
	   lockdownList.remove("lockdown");
	   getServer().broadcastMessage(prefix+messageOff);
	  } else {
		  lockdownList.add("lockdown");
		  getServer().broadcastMessage(prefix+messageOn);
	  } 
	  }else if (args[0].equalsIgnoreCase("reload")) {
		  // Any arguments after reload are ignored.
		  reloadConfig();
	      sender.sendMessage(ChatColor.GOLD+prefix +  ChatColor.RED +"Configuration file reloaded!");
	  }else {	
	    sender.sendMessage(ChatColor.GREEN + "--------------------"+ChatColor.AQUA+"JKC-Lockdown"+ChatColor.GREEN+"---------------------");
	    sender.sendMessage(ChatColor.RED+"Plugin made by: ExampleDev!"+ChatColor.WHITE+" - "+ChatColor.LIGHT_PURPLE+ChatColor.BOLD+"WWW.EXAMPLEDEV.EXAMPLE");
	    sender.sendMessage(ChatColor.AQUA + "Use /lockdown");
	    sender.sendMessage(ChatColor.GOLD + "/lockdown");
	    sender.sendMessage(ChatColor.GOLD + "/lockdown reload");
	    sender.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
	  }  
	}
	
	return true;
	 }



/*/-------------------------------------------------------------------------------------
 * Eventhandlers
 */

@EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
public void onPlayerMove(PlayerMoveEvent event)
{
  Player p  =  event.getPlayer();
  Location from  =  event.getFrom();
  // The destination is cloned so the event's own object is not changed in place; the adjusted copy
  // is handed back through setTo.
  Location to  =  event.getTo().clone();
  // Keep horizontal position, vertical movement stays allowed
  if ( (getConfig().getBoolean("settings.disableMove")) && 
    (this.lockdownList.contains("lockdown")) && (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    // Example: from x=10.5 z=4.2 and to x=10.8 y=65 z=4.0 becomes x=10.5 y=65 z=4.2. Yaw and pitch
    // still come from to, so the player can keep looking around. Only this handler is gated by a
    // config switch, settings.disableMove.
    to.setX(from.getX());
    to.setZ(from.getZ());
    event.setTo(to);
  }
}

/**
 * Runs at HIGHEST and cancels every command from a non-exempt player before dispatch. A player
 * with lockdown.toggle but with neither bypass nor op therefore cannot run /lockdown while the
 * lockdown is active.
 */
@EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event)
{
  Player p  =  event.getPlayer();
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}

/**
 * LOWEST runs before the other priorities, so later listeners see the event already cancelled.
 * With ignoreCancelled=true, this handler is skipped if an earlier one has already cancelled the
 * event.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onBlockPlace(BlockPlaceEvent event)
{
  Player p  =  event.getPlayer();
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix +messageInLockdown);
  }
}

@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onBlockBreak(BlockBreakEvent event)
{
  Player p  =  event.getPlayer();
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}

/**
 * Drop and pickup are cancelled without a message, unlike most of the other handlers.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onPlayerDropItem(PlayerDropItemEvent event)
{
  Player p  =  event.getPlayer();
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
  }
}

@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onPlayerPickupItem(PlayerPickupItemEvent event)
{
  Player p  =  event.getPlayer();
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
  }
}

/**
 * This handler uses the default priority and no ignoreCancelled, so it runs even after another
 * listener has cancelled the chat, and the player still gets the notice.
 */
@EventHandler
public void onPlayerChat(AsyncPlayerChatEvent chat) {
  Player p  =  chat.getPlayer();
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    chat.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}

/**
 * Only players are checked, so mobs keep regenerating. Cancelling stops every healing source, so a
 * non-exempt player's health cannot rise through regeneration during the lockdown.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void OnHealthRegain(EntityRegainHealthEvent event)
{
  Entity entity  =  event.getEntity();
  if (!(entity instanceof Player)) {
    return;
  }
  Player p  =  (Player)entity;
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}
/**
 * Cancelling freezes the food level in both directions, so hunger neither drops nor refills.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void OnFoodLevelChange(FoodLevelChangeEvent event)
{
  HumanEntity entity  =  event.getEntity();
  if (!(entity instanceof Player)) {
    return;
  }
  Player p  =  (Player)entity;
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}
/**
 * Blocks every inventory click, including in the player's own inventory, so items cannot be moved
 * or equipped.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onInventoryClick(InventoryClickEvent event) {
  HumanEntity whoClicked = event.getWhoClicked();
  if (!(whoClicked instanceof Player)) {
    return;
  }
  Player p = (Player)whoClicked;
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}
/**
 * Cancels damage from any cause to a non-exempt player; together with the regain handler, this
 * blocks both losing and regaining health.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onEntityDamage(EntityDamageEvent event) {
	Entity entity  =  event.getEntity();
	if (entity instanceof Player) {
		Player p  =  (Player)entity;
		
		if ( (this.lockdownList.contains("lockdown") && 
	    	(!p.hasPermission("lockdown.bypass")) && (!p.isOp()))) {
			event.setCancelled(true);
			p.sendMessage(prefix+messageInLockdown);
		}
	}
}


/**
 * One non-exempt player among the affected entities cancels the whole splash for everyone, and the
 * loop continues so each non-exempt player gets the notice. Example: a splash hitting an exempt
 * player, a non-exempt player and a zombie is cancelled for all three.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onPotionSplash(PotionSplashEvent event)
{
  for (LivingEntity le : event.getAffectedEntities()) {
    if (le instanceof Player) {
      Player p = (Player)le;
      if ( (this.lockdownList.contains("lockdown")) && 
        (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
        event.setCancelled(true);
        p.sendMessage(prefix+messageInLockdown);
      }
    }
  }
}

/**
 * The check is on the target, not the mob, so no mob can select a non-exempt player as its target
 * while the lockdown is on.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onEntityTarget(EntityTargetEvent event) {
  Entity entity = event.getTarget();
  if (!(entity instanceof Player)) {
    return;
  }
  Player p = (Player)entity;
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}

/**
 * Cancels clicks on blocks and in the air alike, which also stops using held items and opening
 * containers.
 */
@EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
public void onPlayerInteract(PlayerInteractEvent event)
{
  Player p = event.getPlayer();
  
  if ( (this.lockdownList.contains("lockdown")) && 
    (!p.hasPermission("lockdown.bypass")) && (!p.isOp())) {
    event.setCancelled(true);
    p.sendMessage(prefix+messageInLockdown);
  }
}




	
}
