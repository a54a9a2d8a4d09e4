// Stand-in for Play in-app review (it only talks to the Play Store app, which no machine here has):
// what a launched review flow needs, which carries nothing here.
package com.google.android.play.core.review;

public class ReviewInfo {
}
