/*
 * Twelve mutable slots serve either shape building or session building. Shape use starts from
 * defaults (type 6 or a ShapeAppearanceModel), and the corner setters then replace a corner
 * treatment along with its AbsoluteCornerSize. Session use starts from a SessionDataImpl or from
 * empty slots and ends in build(), which checks six required slots and casts all twelve into a new
 * SessionDataImpl. The slot-to-property mapping appears in both the SessionData constructor and
 * build(), so changing one side means changing the other.
 */
package app.binding;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import report.AppInfo;
import report.DeviceInfo;
import report.OperatingSystemInfo;
import report.SessionData;
import report.SessionDataImpl;
import report.UserInfo;

import shape.AbsoluteCornerSize;
import shape.CutCornerTreatment;
import shape.RoundedCornerTreatment;
import shape.ShapeAppearanceModel;

import java.util.List;

// The same fields hold shape values, session values or views, depending on the constructor used.
public final class ShapeAppearanceBuilder {
    /**
     * Slots are public and non-final, so setters and callers overwrite them freely. Their runtime
     * type depends on the construction path: topLeftCorner is a RoundedCornerTreatment after type
     * 6 but the generator String after the SessionData constructor.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeAppearanceBuilder(int type) {
        // Only type 6 starts out with the default shape values.
        if (type != 6) {
            // Any other type leaves all twelve slots null, so build() fails unless generator,
            // identifier, startedAt, crashed, app and generatorType are set first.
            return;
        }
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftSize = new AbsoluteCornerSize(0);
        topRightSize = new AbsoluteCornerSize(0);
        bottomRightSize = new AbsoluteCornerSize(0);
        bottomLeftSize = new AbsoluteCornerSize(0);
        // Each edge gets its own f_2.o() result, just as each corner gets a separate
        // RoundedCornerTreatment and a zero size.
        topEdge = com.bumptech.glide.f_2.o();
        rightEdge = com.bumptech.glide.f_2.o();
        bottomEdge = com.bumptech.glide.f_2.o();
        leftEdge = com.bumptech.glide.f_2.o();
    }

    public ShapeAppearanceBuilder(SessionData sessionData) {
        // Any SessionData that is not a SessionDataImpl throws ClassCastException here.
        SessionDataImpl session = (SessionDataImpl) sessionData;
        // Mapping: topLeftCorner generator, topRightCorner identifier, bottomRightCorner
        // appVersion, bottomLeftCorner startedAt, topLeftSize endedAt, topRightSize crashed,
        // bottomRightSize app, bottomLeftSize user, topEdge os, rightEdge device, bottomEdge
        // events, leftEdge generatorType. build() reads the slots back in this order.
        topLeftCorner = session.generator;
        topRightCorner = session.identifier;
        bottomRightCorner = session.appVersion;
        bottomLeftCorner = session.startedAt;
        topLeftSize = session.endedAt;
        topRightSize = session.crashed;
        bottomRightSize = session.app;
        bottomLeftSize = session.user;
        topEdge = session.os;
        rightEdge = session.device;
        bottomEdge = session.events;
        leftEdge = session.generatorType;
    }

    public ShapeAppearanceBuilder(ShapeAppearanceModel shapeAppearanceModel) {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftSize = new AbsoluteCornerSize(0);
        topRightSize = new AbsoluteCornerSize(0);
        bottomRightSize = new AbsoluteCornerSize(0);
        bottomLeftSize = new AbsoluteCornerSize(0);
        topEdge = com.bumptech.glide.f_2.o();
        rightEdge = com.bumptech.glide.f_2.o();
        bottomEdge = com.bumptech.glide.f_2.o();
        leftEdge = com.bumptech.glide.f_2.o();
        // Each of the twelve defaults above is then replaced by the model's value, so the builder
        // ends holding the model's references.
        topLeftCorner = shapeAppearanceModel.topLeftCorner;
        topRightCorner = shapeAppearanceModel.topRightCorner;
        bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
        bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
        topLeftSize = shapeAppearanceModel.topLeftSize;
        topRightSize = shapeAppearanceModel.topRightSize;
        bottomRightSize = shapeAppearanceModel.bottomRightSize;
        bottomLeftSize = shapeAppearanceModel.bottomLeftSize;
        topEdge = shapeAppearanceModel.topEdge;
        rightEdge = shapeAppearanceModel.rightEdge;
        bottomEdge = shapeAppearanceModel.bottomEdge;
        leftEdge = shapeAppearanceModel.leftEdge;
    }

    /**
     * Acts only on a RoundedCornerTreatment or CutCornerTreatment. A null argument fails both
     * instanceof tests and returns at once, and the getClass() call leaves the builder's slots
     * untouched.
     */
    public static void checkCornerType(com.bumptech.glide.f_2 cornerTreatment) {
        com.bumptech.glide.f_2 treatment;
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            treatment = (RoundedCornerTreatment) cornerTreatment;
        } else if (cornerTreatment instanceof CutCornerTreatment) {
            treatment = (CutCornerTreatment) cornerTreatment;
        } else {
            return;
        }
        treatment.getClass();
    }

    public final SessionDataImpl build() {
        // Only six slots are required: generator, identifier, startedAt, crashed, app and
        // generatorType. appVersion, endedAt, user, os, device and events may stay null. Example:
        // with only generator unset, m is " generator" and the exception reads "Missing required
        // properties: generator".
        String m = topLeftCorner == null ? " generator" : "";
        if (topRightCorner == null) {
            m = m.concat(" identifier");
        }
        if (bottomLeftCorner == null) {
            m = android.support.v4.media.c_2.k(m, " startedAt");
        }
        if (topRightSize == null) {
            m = android.support.v4.media.c_2.k(m, " crashed");
        }
        if (bottomRightSize == null) {
            m = android.support.v4.media.c_2.k(m, " app");
        }
        if (leftEdge == null) {
            m = android.support.v4.media.c_2.k(m, " generatorType");
        }
        if (!m.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(m));
        }
        // The casts assume session values. A builder started with type 6 holds non-null shape
        // objects, so it passes the null checks and then throws ClassCastException at the String
        // cast.
        return new SessionDataImpl(
            (String) topLeftCorner,
            (String) topRightCorner,
            (String) bottomRightCorner,
            (Long) bottomLeftCorner,
            (Long) topLeftSize,
            (Boolean) topRightSize,
            (AppInfo) bottomRightSize,
            (UserInfo) bottomLeftSize,
            (OperatingSystemInfo) topEdge,
            (DeviceInfo) rightEdge,
            (List) bottomEdge,
            (Integer) leftEdge);
    }

    /**
     * Each corner gets a separate AbsoluteCornerSize of f, set top-left, top-right, bottom-right,
     * then bottom-left.
     */
    public final void setAllCornerSizes(float f) {
        setTopLeftCornerSize(f);
        setTopRightCornerSize(f);
        setBottomRightCornerSize(f);
        setBottomLeftCornerSize(f);
    }

    public final void setAllCorners(float f) {
        // One f_2.n(0) object is shared by all four corner slots, so the corners refer to the same
        // instance; sizes are then set per corner from f.
        com.bumptech.glide.f_2 corner = com.bumptech.glide.f_2.n(0);
        topLeftCorner = corner;
        checkCornerType(corner);
        topRightCorner = corner;
        checkCornerType(corner);
        bottomRightCorner = corner;
        checkCornerType(corner);
        bottomLeftCorner = corner;
        checkCornerType(corner);
        setAllCornerSizes(f);
    }

    /**
     * Replaces only this corner's treatment and size, leaving the other three corners as they
     * were.
     */
    public final void setBottomLeftCorner(float f) {
        com.bumptech.glide.f_2 corner = com.bumptech.glide.f_2.n(0);
        bottomLeftCorner = corner;
        checkCornerType(corner);
        setBottomLeftCornerSize(f);
    }

    /**
     * Changes only the size and keeps the corner treatment.
     */
    public final void setBottomLeftCornerSize(float f) {
        bottomLeftSize = new AbsoluteCornerSize(f);
    }

    public final void setBottomRightCorner(float f) {
        com.bumptech.glide.f_2 corner = com.bumptech.glide.f_2.n(0);
        bottomRightCorner = corner;
        checkCornerType(corner);
        setBottomRightCornerSize(f);
    }

    public final void setBottomRightCornerSize(float f) {
        bottomRightSize = new AbsoluteCornerSize(f);
    }

    public final void setTopLeftCorner(float f) {
        com.bumptech.glide.f_2 corner = com.bumptech.glide.f_2.n(0);
        topLeftCorner = corner;
        checkCornerType(corner);
        setTopLeftCornerSize(f);
    }

    public final void setTopLeftCornerSize(float f) {
        topLeftSize = new AbsoluteCornerSize(f);
    }

    public final void setTopRightCorner(float f) {
        com.bumptech.glide.f_2 corner = com.bumptech.glide.f_2.n(0);
        topRightCorner = corner;
        checkCornerType(corner);
        setTopRightCornerSize(f);
    }

    public final void setTopRightCornerSize(float f) {
        topRightSize = new AbsoluteCornerSize(f);
    }

    /**
     * Stores the arguments positionally from parent in topLeftCorner through root in leftEdge. The
     * trailing int is not kept in any slot.
     */
    public ShapeAppearanceBuilder(ViewGroup parent, LinearLayout viewParent, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, ViewGroup root, int magic) {
        this.topLeftCorner = parent;
        this.topRightCorner = viewParent;
        this.bottomRightCorner = obj;
        this.bottomLeftCorner = obj2;
        this.topLeftSize = obj3;
        this.topRightSize = obj4;
        this.bottomRightSize = obj5;
        this.bottomLeftSize = obj6;
        this.topEdge = obj7;
        this.rightEdge = obj8;
        this.bottomEdge = obj9;
        this.leftEdge = root;
    }

    /**
     * Slots are filled out of parameter order: view1 to bottomRightSize, view2 to topRightCorner,
     * view3 to bottomLeftSize, view4 to bottomRightCorner, view5 to bottomLeftCorner, viewParent
     * to bottomEdge, view6 to topLeftSize, view7 to topRightSize, view8 to topEdge, view9 to
     * rightEdge.
     */
    public ShapeAppearanceBuilder(LinearLayout parent, MaterialButton view1, PushSmsViewBinding view2, MaterialButton view3, PushSmsViewBinding view4, MaterialButtonToggleGroup view5, AppCompatTextView viewParent, AppCompatEditText view6, AppCompatImageButton view7, AppCompatImageButton view8, LinearLayout view9, LinearLayout root) {
        this.topLeftCorner = parent;
        this.bottomRightSize = view1;
        this.topRightCorner = view2;
        this.bottomLeftSize = view3;
        this.bottomRightCorner = view4;
        this.bottomLeftCorner = view5;
        this.bottomEdge = viewParent;
        this.topLeftSize = view6;
        this.topRightSize = view7;
        this.topEdge = view8;
        this.rightEdge = view9;
        this.leftEdge = root;
    }

    /**
     * Gives the same slots as the one-argument SessionData constructor.
     */
    public ShapeAppearanceBuilder(SessionData sessionData, int i) {
        this(sessionData);
    }
}
