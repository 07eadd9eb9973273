/*
 * TypefaceSingleton is one shared, eagerly created instance that loads fonts from the app's assets
 * and caches them. Each numeric identifier maps to one font file and one cached field. The Context
 * is only used the first time a given font is requested. Later calls return the same Typeface
 * object, so the views that use it share the loaded font instead of loading it again.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceSingleton {

    private Typeface mTypeFace = null;
    private Typeface mTypeFaceBold = null;
    private Typeface mTypeFaceLight = null;
    private Typeface mTypeFaceMedium = null;
    private Typeface mTypeFaceIcon = null;
    private Typeface mTypeFaceAwesome = null;
    private Typeface mTypeFaceGoogle = null;
    private static TypefaceSingleton instance = new TypefaceSingleton();

    private TypefaceSingleton() {
    }

    public static TypefaceSingleton getInstance() {
        return instance;
    }

    public Typeface getTypeface(Context context, int identifier) {
        // Identifiers 1 to 7 each select one font; any other value returns null. A caller that
        // passes an unknown id would then set a null typeface. Text only uses 1, 2, 4 and 5.
        switch (identifier) {

            case 1:
                // Each font is loaded the first time it is asked for and is kept for the life of
                // the process after that. If loading throws, the field stays null, so the next
                // call tries again.
                if (mTypeFace == null)
                    mTypeFace = Typeface.createFromAsset(context.getResources().getAssets(), "Roboto-Regular.ttf");
                return mTypeFace;

            case 2:
                if (mTypeFaceBold == null)
                    mTypeFaceBold = Typeface.createFromAsset(context.getResources().getAssets(), "RobotoCondensed-Bold.ttf");
                return mTypeFaceBold;

            case 3:
                if (mTypeFaceIcon == null)
                    mTypeFaceIcon = Typeface.createFromAsset(context.getResources().getAssets(), "TorriNia-Iconset.ttf");
                return mTypeFaceIcon;

            case 4:
                if (mTypeFaceLight == null)
                    mTypeFaceLight = Typeface.createFromAsset(context.getResources().getAssets(), "Roboto-Light.ttf");

                return mTypeFaceLight;

            case 5:
                if (mTypeFaceMedium == null)
                    mTypeFaceMedium = Typeface.createFromAsset(context.getResources().getAssets(), "Roboto-Medium.ttf");

                return mTypeFaceMedium;


            case 6:
                if (mTypeFaceAwesome == null)
                    mTypeFaceAwesome = Typeface.createFromAsset(context.getResources().getAssets(), "fontawesome-webfont.ttf");

                return mTypeFaceAwesome;

            case 7:
                if (mTypeFaceGoogle == null)
                    mTypeFaceGoogle = Typeface.createFromAsset(context.getResources().getAssets(), "google_material_icons.ttf");

                return mTypeFaceGoogle;
            default:
                return null;
        }
    }

}
