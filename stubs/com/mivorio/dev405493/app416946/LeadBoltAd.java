package com.mivorio.dev405493.app416946;

/**
 * Stand-in for the LeadBolt ad SDK that can't be had here: like NoOpAdNetwork, it shows nothing.
 */
final class LeadBoltAd extends NoOpAdNetwork {
}
