package game;

import Ennemi.Ennemi;
import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import Events.DebloqueAir;
import Events.DebloqueEau;
import Events.DebloqueFeu;
import Events.DebloqueTerre;

import ItemMap.AnimationEau;
import ItemMap.Coffre;
import ItemMap.CoffreDiamant;
import ItemMap.ItemMap;
import ItemMap.Panneau;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.tiled.TiledMap;

/**
 * Classe permettant l'affichage d'une map ainsi que ses personnages
 */
public class Map {
	protected TiledMap map; 
	private int idMapX, idMapY;
	private static final int cEVENT= 4;// couche event
	private List<ItemMap> items;
	private List<Ennemi> ennemis, ennemisTemp;
	private int cptEau;
	private boolean fog, back;
	private Image background;
	private static org.newdawn.slick.Music musiquePlaine = null, musiqueGrotte = null;

	/**
	 * Constructeur de Map
	 * @param x nb -> id x de la map (ex : xxx-y | x =  4)
	 * @param y nb -> id y de la map (ex : x-yyy | y =  7)
	 * @throws SlickException en cas d'erreur de chargement de la musique
	 */
	public Map(int x, int y) throws SlickException {
		this.idMapX = x;
		this.idMapY = y;
		
		items = new ArrayList<ItemMap>();
		ennemis = new ArrayList<Ennemi>();
		ennemisTemp = new ArrayList<Ennemi>();
		cptEau = 0;
		
		// The two tracks are static and loaded once, then shared by every Map instance;
		// stopMusique relies on a Map having been built first.
		if(musiquePlaine==null)
			musiquePlaine = new org.newdawn.slick.Music("res/music/plaine.ogg");
		
		if(musiqueGrotte==null)
			musiqueGrotte = new org.newdawn.slick.Music("res/music/grotte.ogg");
		
		try {
			map = new TiledMap("res/maps/"+x+"-"+y+".tmx", "res/maps");
		} catch (SlickException e) {
			System.out.println("Erreur : map non trouvee");
			e.printStackTrace();
		}
		// If the map file failed to load, map is still null here and this line throws
		// NullPointerException.
		fog = (map.getMapProperty("fog", "non")).equals("true");
		back = (map.getMapProperty("background", "non")).equals("1");
		if(back){
			try {
				background = new Image("res/maps/background.png");
			} catch (SlickException e) {
				e.printStackTrace();
			}
		}
		
		remplirItems();
		remplirEnnemis();
	}

	public void remplirItems(){
		// A map property absent or equal to "non" means no object; at most two signs, three chests
		// and two diamond chests are read per map.
		if (!(map.getMapProperty("panneau0", "non")).equals("non")) {
			Panneau p = new Panneau(map.getMapProperty("panneau0", "non"));
			items.add(p);
		}
		if (!(map.getMapProperty("panneau1", "non")).equals("non")) {
			Panneau p = new Panneau(map.getMapProperty("panneau1", "non"));
			items.add(p);
		}

		if (!(map.getMapProperty("coffre0", "non")).equals("non")) {
			Coffre c = new Coffre(map.getMapProperty("coffre0", "non"));
			items.add(c);
		}
		if (!(map.getMapProperty("coffre1", "non")).equals("non")) {
			Coffre c = new Coffre(map.getMapProperty("coffre1", "non"));
			items.add(c);
		}
		if (!(map.getMapProperty("coffre2", "non")).equals("non")) {
			Coffre c = new Coffre(map.getMapProperty("coffre2", "non"));
			items.add(c);
		}
		if (!(map.getMapProperty("coffreDiamant0", "non")).equals("non")) {
			CoffreDiamant c = new CoffreDiamant(map.getMapProperty("coffreDiamant0", "non"));
			items.add(c);
		}
		if (!(map.getMapProperty("coffreDiamant1", "non")).equals("non")) {
			CoffreDiamant c = new CoffreDiamant(map.getMapProperty("coffreDiamant1", "non"));
			items.add(c);
		}
	}
	
	public void remplirEnnemis(){
		// Enemy slots are fixed: up to four blue, two yellow, two red and two violet slimes, each
		// built from its property string.
		if (!(map.getMapProperty("slimeBleu0", "non")).equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu0", "non"));
			ennemis.add(b);
		}
		if (!(map.getMapProperty("slimeBleu1", "non")).equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu1", "non"));
			ennemis.add(b);
		}
		if (!(map.getMapProperty("slimeBleu2", "non")).equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu2", "non"));
			ennemis.add(b);
		}
		if (!(map.getMapProperty("slimeBleu3", "non")).equals("non")) {
			SlimeBleu b = new SlimeBleu(map.getMapProperty("slimeBleu3", "non"));
			ennemis.add(b);
		}
		if (!(map.getMapProperty("slimeJaune0", "non")).equals("non")) {
			SlimeJaune j = new SlimeJaune(map.getMapProperty("slimeJaune0", "non"));
			ennemis.add(j);
		}
		if (!(map.getMapProperty("slimeJaune1", "non")).equals("non")) {
			SlimeJaune j = new SlimeJaune(map.getMapProperty("slimeJaune1", "non"));
			ennemis.add(j);
		}
		if (!(map.getMapProperty("slimeRouge0", "non")).equals("non")) {
			SlimeRouge r = new SlimeRouge(map.getMapProperty("slimeRouge0", "non"));
			ennemis.add(r);
		}
		if (!(map.getMapProperty("slimeRouge1", "non")).equals("non")) {
			SlimeRouge r = new SlimeRouge(map.getMapProperty("slimeRouge1", "non"));
			ennemis.add(r);
		}
		if (!(map.getMapProperty("slimeViolet0", "non")).equals("non")) {
			SlimeViolet v = new SlimeViolet(map.getMapProperty("slimeViolet0", "non"));
			ennemis.add(v);
		}
		if (!(map.getMapProperty("slimeViolet1", "non")).equals("non")) {
			SlimeViolet v = new SlimeViolet(map.getMapProperty("slimeViolet1", "non"));
			ennemis.add(v);
		}
	}
	
	/**
	 * Affiche le bas de la maps
	 */
	public void renderBot(){
		if(back)
			background.draw(0, 0);
		
		map.render(0, 0, 0, 0, map.getWidth(), map.getHeight(), 0, false);
		map.render(0, 0, 0, 0, map.getWidth(), map.getHeight(), 1, false);
		map.render(0, 0, 0, 0, map.getWidth(), map.getHeight(), 2, false);

		for(ItemMap it : items){
			it.render();
		}
		
		for(Ennemi en : ennemis){
			en.render();
		}
	}
	
	/**
	 * Affiche le haut de la maps
	 */
	public void renderTop(){
		map.render(0, 0, 0, 0, map.getWidth(), map.getHeight(), 3, false);
	}
	
	/**
	 * Affiche des objets ajoutes a la map
	 */
	public void renderObject(){
		map.render(0, 0, 0, 0, map.getWidth(), map.getHeight(), cEVENT, false);
	}
	
	/**
	 * Update des items de la map
	 * @param heros heros de la map : souvent un personnage jouable
	 */
	public void update(Heros heros){
		// Dead enemies stay in the list until their death animation ends, so they keep being drawn
		// and updated until then.
		Iterator<Ennemi> it2 = ennemis.iterator();
		while(it2.hasNext()){
			Ennemi en = it2.next();
			if(!en.isAlive()){
				if(en.finAnimation()){
					it2.remove();
				}	
			}
		}
		
		for(ItemMap it : items){
			it.update(heros);
		}
		
		for(Ennemi en : ennemis){
			en.update(heros);
		}
		
		// Enemies queued by ajouterEnnemi are merged only after the enemy loop, because adding to
		// ennemis while iterating it would throw ConcurrentModificationException.
		for(Ennemi en : ennemisTemp){
			ennemis.add(en);	
		}
		ennemisTemp.clear();
		
		// The hero position is offset by 32 and 42 pixels before dividing by 32, so the tile
		// tested is under the hero's feet rather than at its top-left corner; for example x=100,
		// y=200 reads tile (4, 7).
		int idTile = map.getTileId((heros.getX()+32)/32, (heros.getY()+42)/32, cEVENT);
		String blocked = map.getTileProperty(idTile, "block", "non");
		
		if (blocked.equals("eau") && heros.PEUT_MARCHER_EAU){
			// Every 45 updates spent on a water tile spawns a water animation, then destroyed
			// items are purged, so purging only happens on that path.
			if(cptEau>=45){
				items.add(new AnimationEau(heros.getX()+20, heros.getY()+40));
				cptEau = 0;
				

				Iterator<ItemMap> it = items.iterator();

				while (it.hasNext()) {
					ItemMap itm = it.next();
					if (itm.isDestroy()) {
						it.remove();
						}

					}
				} 
			else{
				cptEau++;
			}
			
		}
	}

	/**
	 * Collision avec un perso ou un ennemi
	 * @param x nb -> x a teste
	 * @param y nb -> y a teste
	 * @param marcherSurLeau boolean -> true si herosJouable peut marcher sur l eau
	 * @param escalade boolean -> true si herosJouable peut grimpper sur les rebords
	 * @return true si bloquer
	 */
	public boolean isBlocked(int x, int y, boolean marcherSurLeau, boolean escalade){
		// Coordinates are in pixels on a 640x480 screen (20x15 tiles of 32 pixels); anything
		// outside is logged and treated as blocked.
		if(x<640 && y<480 && x>=0 && y>=0){
			int idTile = map.getTileId(x/32, y/32, cEVENT);
			String blocked = map.getTileProperty(idTile, "block", "non");

			if(blocked.equals("block")){
				return true;
			}

			if (blocked.equals("eau") && !marcherSurLeau){
				return true;
			}
			if(blocked.equals("escalade") && !escalade)
				return true;
			
			for(ItemMap it : items){
				// Items compare in tile units, so x/32 and y/32 must match the item's stored tile
				// coordinates.
				if(!it.isDestroy() && it.block() && it.getX()==x/32 && it.getY()==y/32){
					return true;
				}
			}
			
			for(Ennemi en : ennemis){
				// Only enemies that are not alive block the tile; living enemies never do here.
				if(!en.isAlive()&&en.getX()==x/32 && en.getY()==y/32){
					return true;
				}
			}
			
		}
		else{
			System.out.println("ERROR map-isBlocked  x : "+x+" -y : "+y);
			return true;
		}
		return false;
	}
	
	/**
	 * Utilise dans les changement d etats
	 * @param x nb -> x 
	 * @param y nb -> y
	 * @return true si un escalier ou un rebord
	 */
	public boolean isEscalier(int x, int y){		
		if(x<640 && y<480 && x>=0 && y>=0){
			int idTile = map.getTileId(x/32, y/32, cEVENT);
			String blocked = map.getTileProperty(idTile, "block", "non");
			if(blocked.equals("escalier"))
					return true;
			if(blocked.equals("escalade"))
				return true;
		}
		return false;
	}

	/**
	 * @param x nb -> x
	 * @param y nb -> y
	 * @return true si un rebord
	 */
	public boolean isEscalade(int x, int y) {
		if(x<640 && y<480 && x>=0 && y>=0){
			int idTile = map.getTileId(x/32, y/32, cEVENT);
			String blocked = map.getTileProperty(idTile, "block", "non");
			if(blocked.equals("escalade"))
					return true;
		}
		return false;
	}
	
	public boolean isSurEau(int x, int y) {
		if(x<640 && y<480 && x>=0 && y>=0){
			int idTile = map.getTileId(x/32, y/32, cEVENT);
			String blocked = map.getTileProperty(idTile, "block", "non");
			if(blocked.equals("eau"))
					return true;
		}
		return false;
	}
	
	public void ajouterEnnemi(Ennemi en){
		ennemisTemp.add(en);
	}
	
	/**
	 * Verifie si un event et present
	 * @param x nb -> position de l event demande
	 * @param y nb -> position de l event demande
	 * @return true si event
	 */
	public boolean isEvent(int x, int y){		
		// Only the first matching event triggers; an unlock event already finished falls through
		// and the method returns false unless the tile is a teleport.
		if(x<640 && y<480 && x>=0 && y>=0){
			int idTile = map.getTileId(x/32, y/32, cEVENT);
			String event = map.getTileProperty(idTile, "event", "non");
			if(!event.equals("non")){
				if(event.equals("debloqueFeu") && !DebloqueFeu.getInstance().isFinish()){
					Game.event = DebloqueFeu.getInstance();
					return true;	
				}
				if(event.equals("debloqueEau") && !DebloqueEau.getInstance().isFinish()){
					Game.event = DebloqueEau.getInstance();
					return true;	
				}
				if(event.equals("debloqueTerre") && !DebloqueTerre.getInstance().isFinish()){
					Game.event = DebloqueTerre.getInstance();
					return true;	
				}
				if(event.equals("debloqueAir") && !DebloqueAir.getInstance().isFinish()){
					Game.event = DebloqueAir.getInstance();
					return true;	
				}				
				
				if(event.equals("teleport")){
					// A teleport tile must carry numeric mapX, mapY, x and y properties, otherwise
					// parseInt throws NumberFormatException.
					int mapX = Integer.parseInt(map.getTileProperty(idTile, "mapX", "non"));
					int mapY = Integer.parseInt(map.getTileProperty(idTile, "mapY", "non"));
					
					int herosX = Integer.parseInt(map.getTileProperty(idTile, "x", "non"));
					int herosY = Integer.parseInt(map.getTileProperty(idTile, "y", "non"));
					
					Game.teleport(mapX, mapY, herosX, herosY);
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Jouer la musique en fond
	 */
	public void jouerMusique(){
		// Fog maps play the cave track and others the plain one; a track already playing is left
		// alone so the music does not restart on each call.
		if(fog){
			if(musiquePlaine.playing()){
				musiquePlaine.stop();
				musiqueGrotte.loop();
			}
			else if(!musiqueGrotte.playing()){
				musiqueGrotte.loop();
			}
		}
		else{
			if(musiqueGrotte.playing()){
				musiqueGrotte.stop();
				musiquePlaine.loop();
			}
			else if(!musiquePlaine.playing()){
				musiquePlaine.loop();
			}
		}
	}
	
	public static void stopMusique(){
		musiquePlaine.stop();
		musiqueGrotte.stop();
	}
	
	public int getX(){
		return idMapX;
	}

	public int getY(){
		return idMapY;
	}
	
	public boolean isFog(){
		return fog;
	}
}
