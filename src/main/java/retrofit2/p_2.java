/*
 * Defines the pool's methods only; a and d share one signature, so how the two differ is left to
 * each implementation.
 */
package retrofit2;

import android.graphics.Bitmap;

/**
 * The app's shrunk bitmap pool: a() and d() give a bitmap of the size and config asked, b() takes
 * one back, i() clears the pool and h() trims it to the memory level given.
 */
public interface p_2 {

    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    Bitmap d(int width, int height, Bitmap.Config config);

    void i();

    void h(int level);
}
