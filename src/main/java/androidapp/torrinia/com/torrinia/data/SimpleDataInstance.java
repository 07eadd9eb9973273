/*
 * Keeps session data in memory: a player plus untyped lists and maps of clubs, courts,
 * reservations, users and cards. It implements DataInstance so that clearAllData can wipe all of
 * it.
 */
package androidapp.torrinia.com.torrinia.data;

import com.torrinia.android.model.Player;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is for storing data.
 */
public class SimpleDataInstance implements DataInstance {
    private Player player;
    private List clubs = new LinkedList();
    private List courts = new LinkedList();
    private List reservationsActive = new LinkedList();
    private List users = new LinkedList();
    private List cards = new LinkedList();
    private List favouriteClubs = new LinkedList();
    private HashMap reservations = new HashMap();
    private HashMap cachedClubs = new HashMap();



    @Override
    public void clearAllData() {
        // Clears each collection before replacing it with a new one, so any code still holding an
        // old list sees it empty. The reservations map is neither cleared nor replaced.
        player = null;
        if (clubs != null) clubs.clear();
        if (favouriteClubs != null) favouriteClubs.clear();
        if (courts != null) courts.clear();
        if (reservationsActive != null) reservationsActive.clear();
        if (users != null) users.clear();
        if (cards != null) cards.clear();
        if (cachedClubs != null) cachedClubs.clear();
        clubs = new LinkedList();
        courts = new LinkedList();
        reservationsActive = new LinkedList();
        users = new LinkedList();
        cards = new LinkedList();
        favouriteClubs = new LinkedList();
        cachedClubs = new HashMap();
    }
}
