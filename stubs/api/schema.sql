-- Storage of the API stand-in (api.ApiServer): schema and starting rows, run by H2 in MySQL mode.

-- The daily numbers: tickets a new user starts with, the daily bonus and the rewarded ads allowed a day.
CREATE TABLE DailyNumbers (StartTickets INT NOT NULL, BonusTickets INT NOT NULL, AdLimit INT NOT NULL);
INSERT INTO DailyNumbers VALUES (5, 3, 5);

CREATE TABLE Users (
    UserId VARCHAR(255) PRIMARY KEY, Name VARCHAR(255), Blocked BOOLEAN NOT NULL DEFAULT FALSE,
    Tickets INT NOT NULL DEFAULT 0, Level INT NOT NULL DEFAULT 1, HighScore BIGINT NOT NULL DEFAULT 0,
    Coins BIGINT NOT NULL DEFAULT 0);

-- One row per user per day; AdLimitLeft starts at DailyNumbers.AdLimit, BonusTickets is set once claimed.
CREATE TABLE UserUsage (
    UserId VARCHAR(255) NOT NULL, UsageDate DATE NOT NULL, SessionCount INT NOT NULL DEFAULT 0,
    TotalUsageDuration BIGINT NOT NULL DEFAULT 0, AdLimitLeft INT NOT NULL, BonusTickets INT,
    PRIMARY KEY (UserId, UsageDate));

CREATE TABLE Withdrawals (
    Id INT AUTO_INCREMENT PRIMARY KEY, UserId VARCHAR(255) NOT NULL, Amount INT NOT NULL,
    Coins BIGINT NOT NULL, Account VARCHAR(255) NOT NULL, CreatedAt TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE Vouchers (Amount INT PRIMARY KEY, Level INT NOT NULL, Coins BIGINT NOT NULL);
INSERT INTO Vouchers VALUES (10, 5, 1000), (50, 15, 5000), (100, 30, 10000);

CREATE TABLE VideoAds (
    VideoUrl VARCHAR(512) PRIMARY KEY, TargetUrl VARCHAR(512) NOT NULL,
    Impressions INT NOT NULL DEFAULT 0, Clicks INT NOT NULL DEFAULT 0);
INSERT INTO VideoAds (VideoUrl, TargetUrl) VALUES
    ('https://media.example.org/ads/ad1.mp4', 'https://www.example.com/ad1'),
    ('https://media.example.org/ads/ad2.mp4', 'https://www.example.com/ad2');
