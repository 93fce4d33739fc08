// Stand-in for the Xiaomi ad mediation SDK's reward given when a video is watched.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
