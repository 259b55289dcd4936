CREATE TABLE IF NOT EXISTS management_user_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    account VARCHAR(64),
    password VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_wx_id VARCHAR(64) UNIQUE,
    nick_name VARCHAR(128),
    avatar_url VARCHAR(512)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_vaccine_ref (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_wx_id VARCHAR(64),
    vaccine_code VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS vaccine_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    vaccine_code VARCHAR(32),
    vaccine_name VARCHAR(128),
    gmt_modify DATETIME
) DEFAULT CHARSET = utf8mb4;
