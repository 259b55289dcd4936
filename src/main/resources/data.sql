INSERT IGNORE INTO management_user_info (id, account, password) VALUES (1, 'admin', 'admin123');
