/*
 * Returns a float on each invoke. In mode 0 it passes value, with bounds 0 and 1, to xb.e.e and
 * returns that result. In any other mode it returns value unchanged.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a float value; mode 0 clamps it to the range [0, 1].
 */
public final class ClampedValue implements Function0 {

	public final int mode;
	public final float value;

	public ClampedValue(int mode, float value) {
		this.mode = mode;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		float result;
		switch (this.mode) {
			case 0:
				result = xb.e.e(this.value, 0.0F, 1.0F);
				break;
			default:
				result = this.value;
				break;
		}
		return result;
	}
}
