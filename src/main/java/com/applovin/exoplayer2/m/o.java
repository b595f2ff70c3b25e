/*
 * Immutable value holding a video's width (b), height (c), unapplied rotation in degrees (d) and
 * pixel width-to-height ratio (e), with value-based equality. b(Bundle) rebuilds an instance from
 * a Bundle, reading each field under the key that a(int) makes from its index. Missing keys fall
 * back to 0, or to 1.0f for the ratio.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.f0_2;
import com.applovin.exoplayer2.g_2;

public final class o implements g_2 {
    public static final g_2.a_2<o> f = new f0_2(6);
    /**
     * Zero width and height; the two-argument constructor adds rotation 0 and ratio 1.0f.
     */
    public static final o a = new o(0, 0);
    public final int c;
    public final float e;
    public final int d;
    public final int b;

    public o(int width, int height) {
        this(width, height, 0, 1.0f);
    }

    private static String a(int field) {
        // Keys are the field index written in base 36, so indices 0 to 3 give "0" to "3".
        return Integer.toString(field, 36);
    }

    private static o a(Bundle bundle) {
        return new o(bundle.getInt(a(0), 0), bundle.getInt(a(1), 0), bundle.getInt(a(2), 0), bundle.getFloat(a(3), 1.0f));
    }

    public static o b(Bundle bundle) {
        return a(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof o)) {
            return false;
        }
        o other = (o) obj;
        if (this.b == other.b && this.c == other.c && this.d == other.d && this.e == other.e) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Starts at 217 (7 × 31) and folds in each field with multiplier 31, taking the float by
        // its raw bits. For example, o(1, 2) gives ((218 × 31 + 2) × 31 + 0) × 31 = 6496360, plus
        // the raw bits of 1.0f.
        return ((((((217 + this.b) * 31) + this.c) * 31) + this.d) * 31) + Float.floatToRawIntBits(this.e);
    }

    public o(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.b = width;
        this.c = height;
        this.d = unappliedRotationDegrees;
        this.e = pixelWidthHeightRatio;
    }
}
