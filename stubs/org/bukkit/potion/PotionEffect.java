// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration, amplifier;

	/** An effect of this type for duration ticks at this amplifier. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		// Bukkit rejects a null type; this stub does not.
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return type.getName() + " for " + duration + " ticks at amplifier " + amplifier;
	}
}
