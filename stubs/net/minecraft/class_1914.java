package net.minecraft;

// Stand-in for Minecraft 1.20.1's TradeOffer.
public record class_1914(class_1799 firstBuy, class_1799 secondBuy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
}
