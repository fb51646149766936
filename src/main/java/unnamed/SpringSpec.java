/*
 * Float animation spec driven by a damped SpringModel with a fixed settle threshold. The value and
 * velocity calls cut the play time to whole milliseconds, set the model's final position to the
 * target, and read one half of the packed long that updateValues returns. getDurationNanos
 * estimates when the motion, scaled so the threshold equals 1, stays inside that band. It uses a
 * closed form when underdamped and Newton iteration otherwise. One model is shared by all calls,
 * and each value or velocity call changes its final position.
 */
package unnamed;

public final class SpringSpec implements androidx.compose.animation.core.FloatAnimationSpec {
    public final SpringModel spring;
    public final float threshold;

    public SpringSpec(float dampingRatio, float stiffness, float threshold) {
        // threshold is in value units; the two-argument constructor uses 0.01.
        this.threshold = threshold;
        SpringModel model = new SpringModel();
        model.finalPosition = 1.0f;
        model.naturalFreq = Math.sqrt(50.0d);
        model.dampingRatio = 1.0f;
        // A negative damping ratio is reported through Check.argumentError.
        if (dampingRatio < 0.0f) {
            Check.argumentError("Damping ratio must be non-negative");
        }
        model.dampingRatio = dampingRatio;
        double naturalFreq = model.naturalFreq;
        if ((float) (naturalFreq * naturalFreq) <= 0.0f) {
            Check.argumentError("Spring stiffness constant must be positive.");
        }
        // Stiffness is stored as its square root, the natural frequency; getDurationNanos squares
        // it back.
        model.naturalFreq = Math.sqrt(stiffness);
        this.spring = model;
    }

    public SpringSpec(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness, 0.01f);
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Integer division truncates: 16,999,999 ns becomes 16 ms.
        long millis = playTimeNanos / 1000000L;
        SpringModel model = this.spring;
        model.finalPosition = targetValue;
        // The upper 32 bits of the result hold the value's float bits; the velocity getter below
        // takes the lower 32.
        return Float.intBitsToFloat((int) (model.updateValues(initialValue, initialVelocity, millis) >> 32));
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long millis = playTimeNanos / 1000000L;
        SpringModel model = this.spring;
        model.finalPosition = targetValue;
        return Float.intBitsToFloat((int) (model.updateValues(initialValue, initialVelocity, millis) & 4294967295L));
    }

    @Override
    public final long getDurationNanos(float valueStart, float target, float startVelocity) {
        SpringModel model = this.spring;
        double naturalFreq = model.naturalFreq;
        float stiffness = (float) (naturalFreq * naturalFreq);
        float dampingRatio = model.dampingRatio;
        float threshold = this.threshold;
        // Dividing by the threshold turns the settle condition into |x| < 1; start 1, target 0 and
        // threshold 0.01 give a scaled displacement of 100.
        float scaledDisplacement = (valueStart - target) / threshold;
        float scaledVelocity = startVelocity / threshold;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // Zero damping never settles, so the largest usable millisecond count is taken:
            // Long.MAX_VALUE / 1,000,000, which stays in range after the final multiplication.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double damping = dampingRatio;
            double velocity = scaledVelocity;
            double displacement = scaledDisplacement;
            double dampingCoefficient = Math.sqrt(k) * (damping * 2.0);
            // With c = 2ζ√k the discriminant is 4k(ζ² - 1), negative when ζ < 1; k = 100 and ζ = 2
            // give 1200 and roots of about -2.68 and -37.32.
            double discriminant = dampingCoefficient * dampingCoefficient - k * 4.0;
            double realRoot;
            if (discriminant < 0.0) {
                realRoot = 0.0;
            } else {
                realRoot = Math.sqrt(discriminant);
            }
            // When underdamped the roots are complex: firstRoot is then the real part -c/2 and
            // imaginaryPart the oscillation frequency.
            double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negCoefficient = -dampingCoefficient;
            double firstRoot = (negCoefficient + realRoot) * 0.5;
            double imaginaryPart = imaginaryRoot * 0.5;
            double secondRoot = (negCoefficient - realRoot) * 0.5;
            if (displacement == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // Negative displacement is mirrored, flipping velocity too, so the solution only
                // handles a positive start.
                if (displacement < 0.0) {
                    velocity = -velocity;
                }
                double absDisplacement = Math.abs(displacement);
                double offset = 1.0;
                double criticalOffset = -1.0;
                double change = Double.MAX_VALUE;
                double time;
                if (damping > 1.0) {
                    // Overdamped.
                    double rootDiff = firstRoot - secondRoot;
                    // Fits x(t) = A·e^(r1·t) + B·e^(r2·t) to x(0) = x0 and x'(0) = v0, with coeffA
                    // as A and coeffB as B.
                    double coeffB = (firstRoot * absDisplacement - velocity) / rootDiff;
                    double coeffA = absDisplacement - coeffB;
                    // Each first guess is the time at which one term alone decays to magnitude 1.
                    time = Math.log(Math.abs(1.0 / coeffA)) / firstRoot;
                    double timeB = Math.log(Math.abs(1.0 / coeffB)) / secondRoot;
                    // Take the larger of the finite estimates.
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(timeB) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, timeB);
                        }
                    } else {
                        time = timeB;
                    }
                    double slopeA = coeffA * firstRoot;
                    // peakTime is the turning point where x'(t) = 0; NaN or a non-positive time
                    // means none lies ahead.
                    double peakTime = Math.log(slopeA / (-coeffB * secondRoot)) / (secondRoot - firstRoot);
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0) {
                            double peakA = Math.exp(firstRoot * peakTime) * coeffA;
                            // If the undershoot stays under 1, the curve never reaches -1, so
                            // offset -1 targets x = 1; otherwise the guess moves to the inflection
                            // point, where x''(t) = 0, and the iteration targets x = -1.
                            if (-(Math.exp(peakTime * secondRoot) * coeffB + peakA) < 1.0) {
                                time = coeffB > 0.0 && coeffA < 0.0 ? 0.0 : time;
                                offset = -1.0;
                            } else {
                                time = Math.log(-(coeffB * secondRoot * secondRoot) / (slopeA * firstRoot)) / rootDiff;
                            }
                        } else {
                            time = Math.log(-(coeffB * secondRoot * secondRoot) / (slopeA * firstRoot)) / rootDiff;
                        }
                    } else {
                        // With no turning point ahead the curve decays from above, so the target
                        // is x = 1.
                        offset = -1.0;
                    }
                    double slopeAtTime = Math.exp(firstRoot * time) * slopeA;
                    double slopeB = coeffB * secondRoot;
                    // Newton is skipped when the slope at the guess is almost flat, since dividing
                    // by it would throw the estimate far off.
                    if (!(Math.abs(Math.exp(secondRoot * time) * slopeB + slopeAtTime) < 0.0001)) {
                        // Newton iterations.
                        int i = 0;
                        // Each step is t - f(t)/f'(t) with f = x + offset; it stops once a step
                        // moves t by at most 0.001 s, or after 100 steps.
                        while (change > 0.001 && i < 100) {
                            i++;
                            double exponentA = firstRoot * time;
                            double valueA = Math.exp(exponentA) * coeffA;
                            double exponentB = secondRoot * time;
                            double value = Math.exp(exponentB) * coeffB + valueA + offset;
                            double derivativeA = Math.exp(exponentA) * slopeA;
                            double next = time - value / (Math.exp(exponentB) * slopeB + derivativeA);
                            change = Math.abs(time - next);
                            time = next;
                        }
                    }
                } else if (damping < 1.0) {
                    // Underdamped.
                    double sineCoeff = (velocity - firstRoot * absDisplacement) / imaginaryPart;
                    // The oscillation envelope is √(C² + x0²)·e^(r·t) with C as sineCoeff; this
                    // solves envelope = 1 directly.
                    time = Math.log(1.0 / Math.sqrt(sineCoeff * sineCoeff + absDisplacement * absDisplacement)) / firstRoot;
                } else {
                    // Critically damped.
                    double rootTimesDisplacement = firstRoot * absDisplacement;
                    // Critically damped motion is x(t) = (x0 + C·t)·e^(r·t) with C = v0 - r·x0,
                    // held in linearCoeff.
                    double linearCoeff = velocity - rootTimesDisplacement;
                    time = Math.log(Math.abs(1.0 / absDisplacement)) / firstRoot;
                    double log;
                    // Six fixed-point steps solve r·t = ln(1/|C|) - ln|t| for the time at which
                    // the C·t·e^(r·t) term alone reaches magnitude 1.
                    double initialLog = log = Math.log(Math.abs(1.0 / linearCoeff));
                    for (int i = 0; i < 6; i++) {
                        log = initialLog - Math.log(Math.abs(log / firstRoot));
                    }
                    double timeB = log / firstRoot;
                    // Take the larger of the finite estimates.
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(timeB) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, timeB);
                        }
                    } else {
                        time = timeB;
                    }
                    // The turning point where x'(t) = 0 is t = -(r·x0 + C)/(r·C).
                    double peakTime = -(rootTimesDisplacement + linearCoeff) / (firstRoot * linearCoeff);
                    double peakExponent = firstRoot * peakTime;
                    double peakA = Math.exp(peakExponent) * absDisplacement;
                    double peakValue = Math.exp(peakExponent) * (linearCoeff * peakTime) + peakA;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0 && -peakValue < 1.0) {
                            time = linearCoeff < 0.0 && absDisplacement > 0.0 ? 0.0 : time;
                        } else {
                            // This is the inflection point, where x''(t) = 0, and criticalOffset 1
                            // makes the iteration target x = -1 instead of x = 1.
                            time = -(2.0 / firstRoot) - absDisplacement / linearCoeff;
                            criticalOffset = 1.0;
                        }
                    }
                    // Newton iterations.
                    int i = 0;
                    while (change > 0.001 && i < 100) {
                        i++;
                        double exponent = firstRoot * time;
                        // The denominator is the derivative e^(r·t)·(C·(r·t + 1) + r·x0).
                        double next = time - (Math.exp(exponent) * (linearCoeff * time + absDisplacement) + criticalOffset)
                                / (Math.exp(exponent) * ((exponent + 1.0) * linearCoeff + rootTimesDisplacement));
                        change = Math.abs(time - next);
                        time = next;
                    }
                }
                // Time is in seconds; it is truncated to whole milliseconds before conversion to
                // nanoseconds.
                durationMillis = (long) (time * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        // End velocity is reported as 0 for every input.
        return 0.0f;
    }
}
