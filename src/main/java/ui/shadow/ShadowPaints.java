/*
 * Holds the drawing state for a soft black shadow: three paints, a reusable path, and three black
 * shades that fade toward transparent. The gradient colour and stop tables are static and shared
 * by every instance, while each instance owns its paints and path.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorAlpha;

public final class ShadowPaints
  {
    public final Paint edgePaint;
    public static final int[] edgeColors;
    public final Paint cornerPaint;
    
    public static final int[] cornerColors;
    public static final float[] cornerStops;
    public static final float[] edgeStops;
    public final int endColor;
    public final int midColor;
    public final Paint solidPaint;
    public final Paint clearPaint;
    public final Path path;
    public final int startColor;
    
    static 
      {
        edgeColors = new int[4];
        cornerColors = new int[3];
        cornerStops = new float[] { 0.0f, 0.5f, 1.0f };
        // The repeated 0.0 at the start of edgeStops makes a hard jump from the first colour to
        // the second before the fade.
        edgeStops = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };
      }
    
    public ShadowPaints()
      {
        super();
        this.path = new Path();
        this.clearPaint = new Paint();
        this.solidPaint = new Paint();
        // Black with alpha 68, 20 and 0
        int start = ColorAlpha.withAlpha(Color.BLACK, 68);
        this.startColor = start;
        this.midColor = ColorAlpha.withAlpha(Color.BLACK, 20);
        int end = ColorAlpha.withAlpha(Color.BLACK, 0);
        this.endColor = end;
        this.solidPaint.setColor(start);
        // Colour 0 is fully transparent.
        this.clearPaint.setColor(0);
        Paint paint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy constructor gives the edge paint the corner paint's dither flag and fill style,
        // but the two remain separate objects.
        this.edgePaint = new Paint(cornerPaint);
      }
  }
