// Stand-in for the Supersonic SDK's placement (see sdk/SupersonicFactory): the reward it grants.
package com.supersonic.mediationsdk.model;

public class Placement {

    private final int rewardAmount;

    public Placement(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
