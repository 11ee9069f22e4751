package unnamed;

public class EaseOutSineEasing extends com.daimajia.easing.u1461 {

    @Override
    public Float Ễ(float time, float start, float end, float duration) {
        double ratio = (Math.PI / 2);
        return -end * (float) Math.cos(time / duration * ratio) + end + start;
    }
}
