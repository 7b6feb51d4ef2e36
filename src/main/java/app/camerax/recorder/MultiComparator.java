/*
 * Provides three orderings picked by kind, each using data held in the target: scorer results,
 * codec target class, or closeness of a size to a rectangle.
 */
package app.camerax.recorder;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import codec.CodecScorer;
import core.Stoppable;
import encoder.VideoEncoderSurface;
import model.CodecInfo;
import app.task.CodecPreferenceRule;

import java.util.Comparator;

public final class MultiComparator implements Comparator {

	public final int kind;
	public final Object target;
	public MultiComparator(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	 @Override 
	 public int compare(Object obj2, Object obj) {
	 	switch(kind) {
		case 1:
			// Subtracting the first argument's score from the second's sorts highest score first:
			// scores 5 and 3 give 3 - 5 = -2.
			return ((CodecScorer)this.target).score(obj) - ((CodecScorer)this.target).score(obj2);
		default:
		{
		CodecInfo codec = (CodecInfo)obj2;
		CodecInfo codec2 = (CodecInfo)obj;
		CodecPreferenceRule rule = (CodecPreferenceRule)target;
		int i;
		int i2;
		// MediaCodec outputs rank 2, Stoppable and VideoEncoderSurface rank 0, everything else 1
		if (codec.config.targetClass == MediaCodec.class) {
		    i = 2;
		} else {
		    Class<?> j = codec.config.targetClass;
		    i = j == Stoppable.class || j == VideoEncoderSurface.class ? 0 : 1;
		}
		if (codec2.config.targetClass == MediaCodec.class) {
		    i2 = 2;
		} else {
		    Class<?> j2 = codec2.config.targetClass;
		    i2 = j2 == Stoppable.class || j2 == VideoEncoderSurface.class ? 0 : 1;
		}
		// Lower rank sorts first, so MediaCodec targets go last.
		return i - i2;
		}
		case 0:
		{
		Rect rect = (Rect)this.target;
		
		Size second = (Size)obj;
		Size first = (Size)obj2;
		
		int i;
		int i2;
		int i3;
		// Distance is the width difference plus the height difference: against 1920x1080, 1280x720
		// scores 1000 and sorts before 640x480 at 1880.
		i = Math.abs(first.getWidth() - rect.width());
		i2 = Math.abs(first.getHeight() - rect.height());
		i3 = i + i2;
		
		int i4;
		int i5;
		int i6;
		i4 = Math.abs(second.getWidth() - rect.width());
		i5 = Math.abs(second.getHeight() - rect.height());
		i6 = i4 + i5;
		return i3 - i6;
		}
		}
	}
}
