package androidx.emoji2.text;

/** The app's shrunk emoji2 class that NavigationIntentFactory's (id, type, source) constructor takes; no member of it is called. */
public class w_2 {
}
