// Stand-in for Compose animation-core's SpringSimulation (renamed; its updateValues is internal there): a damped spring
// moving towards finalPosition, stepped by the time elapsed.
package unnamed;

public final class SpringModel {
    public float finalPosition;
    public double naturalFreq;
    public float dampingRatio;

    /** Value and velocity timeElapsed ms after the given ones, packed: the value's float bits high, the velocity's low. */
    public long updateValues(float lastDisplacement, float lastVelocity, long timeElapsed) {
        double start = lastDisplacement - finalPosition;
        double t = timeElapsed / 1000.0;
        double r = -dampingRatio * naturalFreq;
        double displacement;
        double velocity;
        if (dampingRatio > 1f) {
            // Over-damped: the sum of two decaying exponentials.
            double s = naturalFreq * Math.sqrt((double) dampingRatio * dampingRatio - 1);
            double gammaPlus = r + s;
            double gammaMinus = r - s;
            double b = (gammaMinus * start - lastVelocity) / (gammaMinus - gammaPlus);
            double a = start - b;
            displacement = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            velocity = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (dampingRatio == 1f) {
            // Critically damped.
            double b = lastVelocity + naturalFreq * start;
            double decay = Math.exp(-naturalFreq * t);
            displacement = (start + b * t) * decay;
            velocity = displacement * -naturalFreq + b * decay;
        } else {
            // Under-damped: a decaying oscillation.
            double dampedFreq = naturalFreq * Math.sqrt(1 - (double) dampingRatio * dampingRatio);
            double sinCoeff = (-r * start + lastVelocity) / dampedFreq;
            double decay = Math.exp(r * t);
            double angle = dampedFreq * t;
            displacement = decay * (start * Math.cos(angle) + sinCoeff * Math.sin(angle));
            velocity = displacement * r + decay * (-dampedFreq * start * Math.sin(angle) + dampedFreq * sinCoeff * Math.cos(angle));
        }
        long value = Float.floatToRawIntBits((float) (displacement + finalPosition)) & 0xFFFFFFFFL;
        return (value << 32) | (Float.floatToRawIntBits((float) velocity) & 0xFFFFFFFFL);
    }
}
