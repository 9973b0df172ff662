package yc.shoot.shop2;

/**
 * Direction of a FadeLayer: FadeIn raises the alpha to 255, FadeOut lowers it to 0.
 */
public enum FadeMode {
	FadeIn, FadeOut
}
